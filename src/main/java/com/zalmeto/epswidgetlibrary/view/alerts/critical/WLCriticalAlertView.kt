/*
 * Shows a tappable card with the number of critical alerts from a WLCriticalAlertModel. The whole
 * card stays invisible from construction until applyGlobalTheme, and updateData rewrites its text
 * with a plural-aware string. A tap runs a press animation configured from card_scale and
 * card_duration, and when it finishes processClickAction forwards the tap to the listener.
 */
package com.zalmeto.epswidgetlibrary.view.alerts.critical

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.zalmeto.epswidgetlibrary.AnimationEndListener
import com.zalmeto.epswidgetlibrary.PressAnimation
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetCriticalAlertViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.pressAnimation
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

/**
 * A widget that displays number of critical alerts received.
 */
class WLCriticalAlertView
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    WLWidget<WLCriticalAlertModel>(context, attributeSet, defStyleAttr) {

    private var scale: Float = 0.98f
    private var duration: Int = 400
    private var animationEndListener: AnimationEndListener? = null

    /**
     * Callbacks for [WLCriticalAlertView].
     */
    interface WLCriticalViewListener {
        fun onCriticalAlertViewClicked()
    }

    var listener: WLCriticalViewListener? = null

    private val binding by ViewBindingDelegateForCustomView(WidgetCriticalAlertViewBinding::class.java, getContext(), this)

    init {
        // Absent attributes keep the 0.98 scale and 400 duration, and recycle releases the
        // TypedArray.
        context.obtainStyledAttributes(attributeSet, R.styleable.PressEffectCardView, 0, 0).run {
            scale = getFloat(R.styleable.PressEffectCardView_card_scale, scale)
            duration = getInt(R.styleable.PressEffectCardView_card_duration, duration)
            recycle()
        }

        setOnClickListener {
            // Only a card at scaleX 1 starts a new press animation, so taps while it is scaled do
            // nothing.
            if (scaleX == 1f) {
                pressAnimation(this, PressAnimationConfigurer(this)).animate()
            }
        }

        binding.root.visibility = INVISIBLE // Hidden until the global theme is applied.
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC API
    ///////////////////////////////////////////////////////////////////////////

    override fun updateData(dataModel: WLCriticalAlertModel) {
        // The count serves as both the plural quantity and the format argument, so 1 picks the
        // quantity-one form and 5 picks another form with 5 inserted; the default model gives 0.
        binding.txtvCriticalAlertText.text = context.resources.getQuantityString(R.plurals.critical_alert_text, dataModel.alertCount, dataModel.alertCount)
        binding.txtvCriticalAlertText.typeface = FontsettingsTypeface.clearTypeFace(context)
    }

    ///////////////////////////////////////////////////////////////////////////
    // INTERNAL IMPLEMENTATIONS
    ///////////////////////////////////////////////////////////////////////////

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    override fun applyGlobalTheme() {
        binding.root.visibility = VISIBLE
    }

    private inner class PressAnimationConfigurer(
        private val view: WLCriticalAlertView
    ) : Function1<PressAnimation, Unit> {

        inner class PressFinishCallback(
            private val view: WLCriticalAlertView
        ) : Function0<Unit> {
            override fun invoke() {
                view.processClickAction()
            }
        }

        /**
         * Applies the configured scale and duration, and registers a finish callback that calls
         * processClickAction on this view.
         */
        override fun invoke(pressAnimation: PressAnimation) {
            pressAnimation.run {
                scale(view.scale)
                duration(view.duration)
                onFinishListener(PressFinishCallback(view))
            }
        }
    }

    // Public, so the listener can be fired without the animation; the animation-end listener is
    // notified before onCriticalAlertViewClicked.
    fun processClickAction() {
        animationEndListener?.onAnimationEnd()
        listener?.onCriticalAlertViewClicked()
    }
}
