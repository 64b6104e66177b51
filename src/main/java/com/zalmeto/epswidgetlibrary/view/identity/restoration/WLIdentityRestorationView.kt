/*
 * Shows a tappable identity restoration card that plays a press animation and then calls its
 * listeners. The title, icon and chevron start hidden in init and become visible only when
 * applyGlobalTheme tints them. updateData fills in the text and icon and can run in any order with
 * the theme call. A click is handled only when the card is at full scale, so the listener fires
 * once per finished animation.
 */
package com.zalmeto.epswidgetlibrary.view.identity.restoration

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.zalmeto.epswidgetlibrary.AnimationEndListener
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetIdentityRestorationViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.pressAnimation
import com.zalmeto.epswidgetlibrary.theme.WLGlobalTheme
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface
import com.zalmeto.epswidgetlibrary.utils.srcTint

class WLIdentityRestorationView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WLWidget<WLIdentityRestorationModel>(context, attrs, defStyleAttr) {
    private val binding by ViewBindingDelegateForCustomView(
            WidgetIdentityRestorationViewBinding::class.java,
            getContext(),
            this
    )
    var listener: WLIdentityRestorationListener? = null
    private var animationEndListener: (AnimationEndListener)? = null
    internal var scale: Float = 0.98f
    internal var duration: Int = 400
    init {
        // The press scale and duration come from the PressEffectCardView attributes, and the
        // defaults of 0.98 and 400 stay when the layout omits them; the array is recycled because
        // it is pooled.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PressEffectCardView, 0, 0)
        scale = array.getFloat(R.styleable.PressEffectCardView_card_scale, scale)
        duration = array.getInt(R.styleable.PressEffectCardView_card_duration, duration)
        array.recycle()
        setOnClickListener {
            // Ignore clicks while a press animation is still running
            if (scaleX == 1f) {
                pressAnimation(this, {
                    scale(scale)
                    duration(duration)
                    // The click action waits for the animation to finish, so callbacks run after
                    // the card has scaled back.
                    onFinishListener { processClickAction() }
                }).animate()
            }
        }
        // The title, icon and chevron stay hidden until applyGlobalTheme colors them, so they
        // never show untinted.
        binding.titleText.visibility = View.GONE
        binding.titleText.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.titleImage.visibility = View.GONE
        binding.imageChevron.visibility = View.GONE
        binding.identityRestorationMessage.typeface = FontsettingsTypeface.clearTypeFace(context)
    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    interface WLIdentityRestorationListener {
        fun launchIdentityRestoration()
    }

    // Notifies animationEndListener first and the public listener second; a null listener is
    // skipped, so calling this directly without the animation still works.
    fun processClickAction() {
        if (animationEndListener != null) {
            animationEndListener?.onAnimationEnd()
        }
        listener?.launchIdentityRestoration()
    }

    override fun updateData(dataModel: WLIdentityRestorationModel) {
        binding.titleText.text = dataModel.title
        // A null icon clears any image set by an earlier update.
        binding.titleImage.setImageDrawable(dataModel.icon)
        binding.identityRestorationMessage.text = dataModel.message
    }

    // Uses one primary text color for the title text and both image tints, then reveals the parts
    // that init hid.
    override fun applyGlobalTheme() {
        binding.titleText.setTextColor(WLGlobalTheme.globalThemeData.primaryTextColor)
        binding.titleImage.srcTint(WLGlobalTheme.globalThemeData.primaryTextColor)
        binding.imageChevron.srcTint(WLGlobalTheme.globalThemeData.primaryTextColor)
        binding.titleText.visibility = View.VISIBLE
        binding.titleImage.visibility = View.VISIBLE
        binding.imageChevron.visibility = View.VISIBLE
    }
}
