/*
 * Shows a one-line lock status sentence with a matching padlock icon. The whole layout stays
 * hidden until the theme is applied, because init sets the bound root to GONE and only
 * applyGlobalTheme makes it visible again. In updateData, the model's status string sets both the
 * sentence and the choice of icon. A click plays a press-scale animation whose size and length
 * come from XML attributes, and then passes the click on to the listener.
 */
package com.zalmeto.epswidgetlibrary.view.lockUnlock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zalmeto.epswidgetlibrary.AnimationEndListener
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetLockStatusViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.pressAnimation
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

class WLLockStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WLWidget<WLLockStatusModel>(context, attrs, defStyleAttr) {

    private val binding: WidgetLockStatusViewBinding by ViewBindingDelegateForCustomView(
        WidgetLockStatusViewBinding::class.java,
        getContext(),
        this
    )

    private var animationEndListener: AnimationEndListener? = null
    var listener: WLLockStatusViewListener? = null


    /**
     * These shrink-factor and length defaults remain when the XML leaves out card_scale or
     * card_duration.
     */
    internal var scale : Float = 0.98f
    internal var duration : Int = 400

    init {

        // The attributes are read from the PressEffectCardView styleable, so the view takes the
        // same card_scale and card_duration keys as that card.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.PressEffectCardView, 0, 0)
        scale = attr.getFloat(R.styleable.PressEffectCardView_card_scale, scale)
        duration = attr.getInt(R.styleable.PressEffectCardView_card_duration, duration)
        attr.recycle()

        setOnClickListener {
            // Only start the press animation when no other one is running
            if (scaleX == 1f) {
                pressAnimation(this) {
                    scale(scale)
                    duration(duration)
                    onFinishListener { processClickAction() }
                }.animate()
            }
            // This runs on every click, even when an animation was already running and no new one
            // started.
            listener?.onClick()
        }
        binding.root.visibility = View.GONE
    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    override fun updateData(dataModel: WLLockStatusModel) {
        with(binding) {
            // The raw status is added to a fixed sentence, so it appears exactly as supplied, with
            // no mapping or casing.
            txtvLockStatus.text = "Your Examplecorp credit file is " + dataModel.status
            txtvLockStatus.typeface = FontsettingsTypeface.clearTypeFace(context)

            // Only the exact, case-sensitive string Locked picks the locked icon. Any other value,
            // including an empty string or locked in lower case, shows the unlocked icon.
            if(dataModel.status == "Locked")
                imgvLockUnlock.setImageResource(R.drawable.ic_locked16px)
            else
                imgvLockUnlock.setImageResource(R.drawable.ic_unlocked16px)
        }

    }

    override fun applyGlobalTheme() {
        binding.root.visibility = View.VISIBLE
    }



    /**
     * This is reached from the press animation's finish callback, so it runs after the animation
     * ends, not when the click happens.
     */
    fun processClickAction() {
        if (animationEndListener != null) {
            animationEndListener?.onAnimationEnd()
        }
    }

    interface WLLockStatusViewListener {

        fun onClick()
    }

}
