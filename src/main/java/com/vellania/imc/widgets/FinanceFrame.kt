package com.vellania.imc.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.vellania.imc.databinding.IncludeFinanceframeBinding
import com.vellania.imc.webview.ImcWebView
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

/**
 * Finance view built from the `include_financeframe` binding.
 *
 * It holds an [ImcWebView]; its content is requested from the
 * [FinanceFrameListener] each time the frame is attached to a window.
 */

class FinanceFrame constructor(context: Context, attrs: AttributeSet?,
                               private val mListener: FinanceFrameListener
) : FrameLayout(context, attrs) {

    private val binding: IncludeFinanceframeBinding by ViewBindingDelegateForCustomView(IncludeFinanceframeBinding::class.java, context, this)
    var mWebView: ImcWebView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so detaching and reattaching the frame requests the content again.
        mListener.loadDFMContent()
    }

    interface FinanceFrameListener{
        fun loadDFMContent()
    }

    init {
        // Runs after the binding property is declared, giving mWebView its only value before first
        // use.
        mWebView = binding.financeWebView
    }
}
