/*
 * Header widget that shows a loading frame until it has data, then a primary text, an icon and an
 * optional action text, with the icon and action colour taken from the model's type. updateData
 * stores the model and fills the views, while setIsLoading records the loading flag and, once
 * loading is cleared, calls applyGlobalTheme to rebuild the visible state from the stored model.
 * The fields isLoading and mDataModel together decide which child views are shown. A tap plays a
 * scale press animation, and the listeners are notified only when that animation finishes.
 */
package com.zalmeto.epswidgetlibrary.view.dynamicheader

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalmeto.epswidgetlibrary.AnimationEndListener
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetDynamicHeaderViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.pressAnimation
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

/**
 * Displays a dynamic header prompt.
 *
 * This widget supports the following XML attributes:
 *
 * | __Attribute:__ | __Variable:__ | __Default value:__ |
 * | --- | --- | :---: |
 * | `app:card_scale` | `scale` | 0.98f |
 * | `app:card_duration` | `duration` | 400 |
 */
class WLDynamicHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WLWidget<WLDynamicHeaderModel>(context, attrs, defStyleAttr) {

    /**
     * Called in processClickAction after listener, so it fires only after the press animation has
     * completed.
     */
    private var animationEndListener: AnimationEndListener? = null

    /**
     * Defaults used when the layout does not set card_scale or card_duration; init overrides them
     * from the attributes.
     */
    private var scale = 0.98f
    private var duration = 400

    var listener: WLDynamicHeaderListener? = null
    private val binding: WidgetDynamicHeaderViewBinding by ViewBindingDelegateForCustomView(WidgetDynamicHeaderViewBinding::class.java, this.context, this)
    private var mDataModel: WLDynamicHeaderModel? = null
    private var isLoading: Boolean = false

    init {
        // Attributes are read from the PressEffectCardView styleable, and the TypedArray is
        // recycled right after reading.
        val a = context.obtainStyledAttributes(attrs, R.styleable.PressEffectCardView, 0, 0)
        scale = a.getFloat(R.styleable.PressEffectCardView_card_scale, scale)
        duration = a.getInt(R.styleable.PressEffectCardView_card_duration, duration)
        a.recycle()
        setOnClickListener {
            // The animation scales this view to `scale`, so taps that arrive while the view is
            // still shrunk are ignored and clicks cannot stack.
            if (scaleX == 1f) {
                pressAnimation(this){
                    scale(this@WLDynamicHeaderView.scale)
                    duration(this@WLDynamicHeaderView.duration)
                    onFinishListener {
                        processClickAction()
                    }
                }.animate()
            }
        }
        // Starts in the loading state: only the loading frame is visible, and the primary text
        // stays hidden until applyGlobalTheme shows it.
        binding.apply {
            txtvDynamicHeaderPrimaryText.isVisible = false
            txtvDynamicHeaderPrimaryText.typeface = FontsettingsTypeface.boldTypeFace(context)
            imgvDynamicHeader.isVisible = false
            flDynamicHeaderLoading.isVisible = true
            txtvDynamicHeaderActionText.isVisible = false
            txtvDynamicHeaderActionText.typeface = FontsettingsTypeface.clearTypeFace(context)
        }
    }

    /**
     * Passing true only records the flag, and the views switch to loading on the next updateData.
     * Passing false restores the content through applyGlobalTheme.
     */
    fun setIsLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        when (isLoading) {
            true -> {}
            else -> applyGlobalTheme()
        }
    }

    override fun updateData(dataModel: WLDynamicHeaderModel) {
        mDataModel = dataModel
        // An empty primaryText falls back to the dynamic_header_primary_text resource. For
        // example, "" is replaced by that string, while "Hi" is kept.
        binding.txtvDynamicHeaderPrimaryText.text =
            dataModel.primaryText.ifEmpty { context.getString(R.string.dynamic_header_primary_text) }
        binding.txtvDynamicHeaderActionText.text = dataModel.actionText
        updateView(dataModel)
    }

    private fun updateView(header: WLDynamicHeaderModel) {
        binding.apply {
            txtvDynamicHeaderActionText.setTextColor(ContextCompat.getColor(context, header.type.color))
            // Index 2 of compoundDrawables is the right-hand drawable, so the action text view
            // must define one for this tint to apply.
            txtvDynamicHeaderActionText.compoundDrawables[2].setTint(ContextCompat.getColor(context, header.type.color))
            when (header.actionText.isEmpty()) {
                true -> txtvDynamicHeaderActionText.isVisible = false
                false -> txtvDynamicHeaderActionText.isVisible = true
            }
            imgvDynamicHeader.setImageResource(header.type.icon)
            imgvDynamicHeader.setColorFilter(ContextCompat.getColor(context, header.type.color), PorterDuff.Mode.SRC_IN)
        }
        // This block runs after the colour setup and overrides the visibility chosen above. While
        // loading, the action text is hidden even if it is non-empty, and the primary text shows
        // gathering_information.
        when (isLoading) {
            false -> {
                binding.apply {
                    imgvDynamicHeader.isVisible = true
                    flDynamicHeaderLoading.isVisible = false
                    header.actionText?.let { txtvDynamicHeaderActionText.isVisible = it.isNotEmpty() }
                    txtvDynamicHeaderPrimaryText.text =
                        header.primaryText.ifEmpty { context.getString(R.string.dynamic_header_primary_text) }
                }
            }
            true -> {
                binding.apply {
                    imgvDynamicHeader.isVisible = false
                    txtvDynamicHeaderActionText.isVisible = false
                    flDynamicHeaderLoading.isVisible = true
                    txtvDynamicHeaderPrimaryText.text = context.getString(R.string.gathering_information)
                }
            }
        }
    }

    override fun applyGlobalTheme() {
        // The primary text is always shown here, including in the loading branch below.
        binding.txtvDynamicHeaderPrimaryText.isVisible = true
        // A null model is treated like loading, which keeps the `!!` dereferences in the false
        // branch from running without data.
        when (isLoading || mDataModel == null) {
            false -> {
                binding.apply {
                    imgvDynamicHeader.isVisible = true
                    flDynamicHeaderLoading.isVisible = false
                    // This branch can only make the action text visible. If it is already visible,
                    // an empty actionText does not hide it here.
                    if (mDataModel!!.actionText.isNotEmpty()) txtvDynamicHeaderActionText.isVisible = true
                    txtvDynamicHeaderPrimaryText.text =
                        mDataModel!!.primaryText.ifEmpty { context.getString(R.string.dynamic_header_primary_text) }
                }
            }
            // Only the icon and loading frame change here, so the primary and action text keep
            // their current visibility.
            true -> {
                binding.apply {
                    imgvDynamicHeader.isVisible = false
                    flDynamicHeaderLoading.isVisible = true
                }
            }
        }
    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    /**
     * Runs from the press animation's finish callback and notifies listener before
     * animationEndListener.
     */
    private fun processClickAction() {
        listener?.onDynamicHeaderClicked()
        animationEndListener?.onAnimationEnd()
    }

    interface WLDynamicHeaderListener {
        fun onDynamicHeaderClicked()
    }
}
