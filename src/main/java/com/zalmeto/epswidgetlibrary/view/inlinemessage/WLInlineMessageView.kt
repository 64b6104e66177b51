/*
 * Shows an inline message with a "show me" row, colored fully by its model. updateData sets the
 * text, bold title font and colors, stops the loading animation, and attaches the row's click
 * handler. The handler reads onShowMeClick only when clicked, so onShowMeClicked can be called
 * before or after updateData.
 */
package com.zalmeto.epswidgetlibrary.view.inlinemessage

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetInlineMessageViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface
import com.zalmeto.epswidgetlibrary.utils.srcTint

class WLInlineMessageView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WLWidget<WLInlineMessageModel>(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegateForCustomView(
        WidgetInlineMessageViewBinding::class.java, getContext(), this
    )

    // A null callback makes taps on the "show me" row do nothing.
    private var onShowMeClick: (() -> Unit)? = null

    override fun updateData(dataModel: WLInlineMessageModel) {
        binding.title.text = dataModel.title
        binding.title.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.message.text = dataModel.message
        binding.bottomArrowIcon.srcTint(dataModel.bottomIconColor)
        binding.showMe.setTextColor(dataModel.bottomButtonTextColor)
        binding.root.setBackgroundColor(dataModel.rootViewColor)
        // The loading animation is stopped on every update, so it ends as soon as data is shown.
        stopLoadingAnimation()
        binding.llShowMe.setOnClickListener {
            onShowMeClick?.invoke()
        }
    }

    fun onShowMeClicked(onShowMeClick: (() -> Unit)?) {
        this.onShowMeClick = onShowMeClick
    }

    // Left empty because the model supplies all colors.
    override fun applyGlobalTheme() {

    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }
}
