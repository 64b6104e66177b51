/*
 * A card widget shows a WLProfileCompletionModel as an animated circular progress ring with
 * percentage and category labels, and reports taps to an optional listener. The main layout is
 * hidden in init and becomes visible only when applyGlobalTheme runs, so callers need both that
 * call and updateData before the card shows. A tap plays a press-scale animation, and the
 * callbacks fire only after it finishes.
 */
package com.zalmeto.epswidgetlibrary.view.profile

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.ColorUtils
import com.zalmeto.epswidgetlibrary.AnimationEndListener
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetProfileCompletionViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.pressAnimation
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

class WLProfileCompletionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WLWidget<WLProfileCompletionModel>(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegateForCustomView(
        WidgetProfileCompletionViewBinding::class.java,
        getContext(),
        this
    )
    var listener: WLProfileCompletionListener? = null
    private var animationEndListener: AnimationEndListener? = null
    /**
     * These are the press animation defaults; the card_scale and card_duration XML attributes
     * override them in init.
     */
    private var scale = 0.98f
    private var duration = 400

    init {
        // The attributes are read first, and recycle comes last because the TypedArray cannot be
        // read after it is returned.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.PressEffectCardView,
            0,
            0
        ).apply {
            scale = getFloat(R.styleable.PressEffectCardView_card_scale, scale)
            duration = getInt(R.styleable.PressEffectCardView_card_duration, duration)
            recycle()
        }

        setOnClickListener {
            // Only start the press animation when the card is not already scaled
            if (scaleX == 1f) {
                pressAnimation(this) {
                    scale(this@WLProfileCompletionView.scale)
                    duration(this@WLProfileCompletionView.duration)
                    // Callers are notified only after the press feedback has played out.
                    onFinishListener { processClickAction() }
                }.animate()
            }
        }

        // The card stays hidden until applyGlobalTheme reveals it, so it never appears unthemed.
        binding.rlProfileCompletionMain.visibility = View.GONE
    }

    /**
     * Percentages are shown as given with a percent sign, so 75 becomes "75%" and nothing is
     * clamped to 0..100. Each call restarts the ring animation.
     */
    override fun updateData(dataModel: WLProfileCompletionModel) {
        configureProgressBar(
            dataModel.profileCompletionPct.toFloat(),
            dataModel.profileProgressColor
        )

        with(binding) {
            txtvProfileCompletionPct.text = "${dataModel.profileCompletionPct}%"
            txtvProfileCompletionPct.typeface = FontsettingsTypeface.boldTypeFace(context)

            // itemsMonitored is both the quantity that picks the plural form and the number
            // formatted into it.
            txtvProfileCompletionItemsMonitored.text = context.resources.getQuantityString(
                R.plurals.items_monitored,
                dataModel.itemsMonitored,
                dataModel.itemsMonitored
            )
            txtvProfileCompletionItemsMonitored.typeface = FontsettingsTypeface.clearTypeFace(context)

            txtvProfileCompletionFirstCategoryPct.text = "${dataModel.firstCategoryPct}%"
            txtvProfileCompletionFirstCategoryPct.typeface = FontsettingsTypeface.boldTypeFace(context)
            txtvProfileCompletionFirstCategory.text = dataModel.firstCategory
            txtvProfileCompletionFirstCategory.typeface = FontsettingsTypeface.clearTypeFace(context)

            txtvProfileCompletionSecondCategoryPct.text = "${dataModel.secondCategoryPct}%"
            txtvProfileCompletionSecondCategoryPct.typeface = FontsettingsTypeface.boldTypeFace(context)
            txtvProfileCompletionSecondCategory.typeface = FontsettingsTypeface.clearTypeFace(context)
            txtvProfileCompletionSecondCategory.text = dataModel.secondCategory

            txtvProfileCompletionThirdCategoryPct.text = "${dataModel.thirdCategoryPct}%"
            txtvProfileCompletionThirdCategoryPct.typeface = FontsettingsTypeface.boldTypeFace(context)
            txtvProfileCompletionThirdCategory.text = dataModel.thirdCategory
            txtvProfileCompletionThirdCategory.typeface = FontsettingsTypeface.clearTypeFace(context)
            txtvProfileCompletionTitle.typeface = FontsettingsTypeface.boldTypeFace(context)
        }
    }

    /**
     * The final progress and style are set on the ring, then progress is animated from 0 to that
     * value over 2500 ms with deceleration. ObjectAnimator reaches "progress" through its setter,
     * so renaming that property breaks the animation.
     */
    private fun configureProgressBar(progressValue: Float, progressColor: Int) {
        with(binding) {
            cpvProfileCompletion.progress = progressValue
            cpvProfileCompletion.progressColor = progressColor
            // The track color is the progress color at alpha 60 of 255, about a quarter opacity;
            // 0xFF2196F3 becomes 0x3C2196F3.
            cpvProfileCompletion.progressBackgroundColor = ColorUtils.setAlphaComponent(progressColor, 60)
            cpvProfileCompletion.progressWidth = 16f
            cpvProfileCompletion.isRounded = true

            ObjectAnimator.ofFloat(cpvProfileCompletion, "progress", 0f, progressValue).apply {
                duration = 2500
                interpolator = DecelerateInterpolator()
            }.start()
        }
    }

    /**
     * This runs only from the press animation's finish callback. The click listener is notified
     * before the animation end listener, and each is skipped when null.
     */
    private fun processClickAction() {
        listener?.onProfileCompletionClicked()
        animationEndListener?.onAnimationEnd()
    }

    override fun applyGlobalTheme() {
        binding.rlProfileCompletionMain.visibility = View.VISIBLE
    }

    /**
     * This returns the widget itself rather than the topmost view of the hierarchy.
     */
    override fun getRootView(): ViewGroup = this

    interface WLProfileCompletionListener {
        fun onProfileCompletionClicked()
    }
}
