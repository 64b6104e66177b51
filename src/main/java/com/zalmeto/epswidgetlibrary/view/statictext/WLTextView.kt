/*
 * Shows a title, a description and an optional info icon from a WLTextModel. Title and description
 * stay GONE after construction until applyGlobalTheme makes them visible. updateData only sets
 * their text and the icon's visibility, so the two calls can come in either order. Taps on the
 * icon are passed to listener.
 */
package com.zalmeto.epswidgetlibrary.view.statictext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetTextViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

class WLTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : WLWidget<WLTextModel>(context, attrs, defStyle) {
    private val binding by ViewBindingDelegateForCustomView(WidgetTextViewBinding::class.java, context, this)

    /**
     * The click handler reads this on each tap, so it can be set or replaced at any time.
     */
    var listener: WLTextViewListener? = null

    /**
     * Title and description are hidden initially as each of those has to inherit the style
     * of global settings
     */
    init {
        binding.txtvTextViewTitle.visibility = View.GONE
        binding.txtvTextViewTitle.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.txtvTextViewDescription.visibility = View.GONE
        binding.txtvTextViewDescription.typeface = FontsettingsTypeface.clearTypeFace(context)
        // With no listener set, a tap on the icon does nothing.
        binding.imgvWidgetTextView.setOnClickListener {
            listener?.onInfoIconClicked()
        }
    }

    override fun updateData(dataModel: WLTextModel) {
        binding.txtvTextViewTitle.text = dataModel.title
        binding.txtvTextViewDescription.text = dataModel.description
        // When hidden, the icon is GONE rather than INVISIBLE, so it takes up no space.
        binding.imgvWidgetTextView.visibility = if (dataModel.isInfoIconVisible) View.VISIBLE else View.GONE
    }

    override fun applyGlobalTheme() {
        binding.txtvTextViewTitle.visibility = View.VISIBLE
        binding.txtvTextViewDescription.visibility = View.VISIBLE
    }

    override fun getRootView(): ViewGroup {
        return binding.rootTextView
    }

    interface WLTextViewListener {
        fun onInfoIconClicked()
    }
}
