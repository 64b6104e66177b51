/*
 * Binds the button_lock_unlock layout to typed fields: inflate builds the view tree and hands it
 * to bind, which looks up four images, a Lottie animation view, a RelativeLayout and three
 * TextViews under a CardView root. Lookups run one after another in a fixed order, and the first
 * missing child ends binding with a NullPointerException naming its resource. The returned object
 * only holds references to those views, with the root reachable both through getRoot and the
 * rootButtonLockUnlock field.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmeto.epswidgetlibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonLockUnlockBinding implements ViewBinding {
    /**
     * Each public field is non-null once bind returns, since bind throws rather than build a
     * partial binding.
     */
    public final ImageView imgvBaseCircle;
    public final ImageView imgvIconOval;
    public final ImageView imgvInnerCircle;
    public final ImageView imgvLockBtnIcon;
    public final LottieAnimationView lulButtonAnimation;
    public final RelativeLayout lulCircle;
    private final CardView rootView;
    public final CardView rootButtonLockUnlock;
    public final TextView txtvBtnInstructions;
    public final TextView txtvBtnLockStatus;
    public final TextView txtvLoadingAction;

    @Override // ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ButtonLockUnlockBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ButtonLockUnlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the inflated root is what gets bound; attaching is done by
        // hand below, and a null viewGroup with attachToParent true fails at addView.
        View root = layoutInflater.inflate(R.layout.button_lock_unlock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ButtonLockUnlockBinding(CardView rootView, ImageView imgvBaseCircle, ImageView imgvIconOval, ImageView imgvInnerCircle, ImageView imgvLockBtnIcon, LottieAnimationView lulButtonAnimation, RelativeLayout lulCircle, CardView rootButtonLockUnlock, TextView txtvBtnInstructions, TextView txtvBtnLockStatus, TextView txtvLoadingAction) {
        this.rootView = rootView;
        this.imgvBaseCircle = imgvBaseCircle;
        this.imgvIconOval = imgvIconOval;
        this.imgvInnerCircle = imgvInnerCircle;
        this.imgvLockBtnIcon = imgvLockBtnIcon;
        this.lulButtonAnimation = lulButtonAnimation;
        this.lulCircle = lulCircle;
        this.rootButtonLockUnlock = rootButtonLockUnlock;
        this.txtvBtnInstructions = txtvBtnInstructions;
        this.txtvBtnLockStatus = txtvBtnLockStatus;
        this.txtvLoadingAction = txtvLoadingAction;
    }

    public static ButtonLockUnlockBinding bind(View view) {
        // id is reassigned before each of the nine lookups, so when one fails it still holds that
        // child's id; for example, if imgvInnerCircle is absent the exception names
        // imgvInnerCircle, and later children are never looked up.
        int id = R.id.imgvBaseCircle;
        ImageView imgvBaseCircle = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgvBaseCircle != null) {
            id = R.id.imgvIconOval;
            ImageView imgvIconOval = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgvIconOval != null) {
                id = R.id.imgvInnerCircle;
                ImageView imgvInnerCircle = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgvInnerCircle != null) {
                    id = R.id.imgvLockBtnIcon;
                    ImageView imgvLockBtnIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgvLockBtnIcon != null) {
                        id = R.id.lulButtonAnimation;
                        LottieAnimationView lulButtonAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                        if (lulButtonAnimation != null) {
                            id = R.id.lulCircle;
                            RelativeLayout lulCircle = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (lulCircle != null) {
                                // The root cast sits after lulCircle is found, so a missing image,
                                // animation or lulCircle child is reported before a wrong root
                                // type would throw ClassCastException.
                                CardView cardView = (CardView) view;
                                id = R.id.txtvBtnInstructions;
                                TextView txtvBtnInstructions = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtvBtnInstructions != null) {
                                    id = R.id.txtvBtnLockStatus;
                                    TextView txtvBtnLockStatus = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (txtvBtnLockStatus != null) {
                                        id = R.id.txtvLoadingAction;
                                        TextView txtvLoadingAction = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (txtvLoadingAction != null) {
                                            // cardView is passed twice, so rootButtonLockUnlock
                                            // and getRoot return the same CardView.
                                            return new ButtonLockUnlockBinding(cardView, imgvBaseCircle, imgvIconOval, imgvInnerCircle, imgvLockBtnIcon, lulButtonAnimation, lulCircle, cardView, txtvBtnInstructions, txtvBtnLockStatus, txtvLoadingAction);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the full package:type/entry resource name of the first missing
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
