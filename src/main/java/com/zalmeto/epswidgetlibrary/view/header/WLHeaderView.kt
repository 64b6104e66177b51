/*
 * Shows a header widget made of a greeting line and a progress bar, reached through a view-binding
 * delegate. updateData sets the greeting from the model's message in bold, then ends the loading
 * state, so the bar disappears once data arrives. applyGlobalTheme only turns the greeting white.
 */
package com.zalmeto.epswidgetlibrary.view.header

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetHeaderViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

/**
 * Displays header view
 */
@Keep
class WLHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WLWidget<WLHeaderModel>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Every member below reaches the layout's views through this delegated binding.
     */
    private val binding by ViewBindingDelegateForCustomView(
        WidgetHeaderViewBinding::class.java,
        this.context,
        this
    )

    override fun updateData(dataModel: WLHeaderModel) {
        binding.greetingText.text = dataModel.message
        binding.greetingText.typeface = FontsettingsTypeface.boldTypeFace(context)
        // Ending the loading state here means each data update leaves the progress bar gone.
        stopLoadingAnimation()
    }

    // Hides the progress bar only when asked to and it is currently visible; otherwise shows it.
    private fun hideSubviews(isHidden: Boolean) {
        binding.progressBar.visibility =
            if (isHidden && binding.progressBar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun getRootView(): ViewGroup =
        binding.root

    override fun startLoadingAnimation() {
        // If the bar is visible, hideSubviews sets it gone for a moment; either way, the next line
        // leaves it visible.
        hideSubviews(true)
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.animate()
    }

    override fun stopLoadingAnimation() {
        hideSubviews(false)
        // getAnimation is null when no Animation is attached, so the safe call then skips the
        // cancel.
        binding.progressBar.animation?.cancel()
        binding.progressBar.visibility = View.GONE
    }

    override fun applyGlobalTheme() {
        binding.greetingText.setTextColor(Color.WHITE)
    }
}
