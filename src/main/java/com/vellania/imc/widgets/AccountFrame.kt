package com.vellania.imc.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.IncludeAccountframeBinding
import com.vellania.imc.webview.ImcWebView
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

/**
 * Account view built from the `include_accountframe` binding.
 *
 * The view incorporates an [ImcWebView], a toolbar and a sign out button whose
 * clicks are passed on to the [AccountFrameListener].
 *
 * @property mWebView ImcWebView
 *
 */
class AccountFrame : FrameLayout {

    /**
     * Using a ViewBinding property delegate
     */
    private val binding: IncludeAccountframeBinding by ViewBindingDelegateForCustomView(IncludeAccountframeBinding::class.java, context, this)
    /**
     * Read once during construction, before any constructor body runs; assigning another view here
     * leaves the inflated layout unchanged.
     */
    var mWebView: ImcWebView = binding.accountWebView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        listener: AccountFrameListener
    ) : super(context, attrs, defStyleAttr) {

        //sign out button
        binding.accountFrameSignout.setOnClickListener(View.OnClickListener { mListener.onSignOutClicked() })
        // The click lambda reads mListener only when clicked, so assigning it after registering
        // the click listener still works.
        mListener = listener
    }

    /**
     * Set the branding
     */
    fun setBranding(branding: Branding) {
        this.binding.accountFrameToolbar.setBackgroundColor(branding.theme.colors.primaryColor())
    }

    interface AccountFrameListener {
        fun onSignOutClicked()
    }

    /**
     * Only the four-argument constructor sets this, and only that constructor wires the sign out
     * button.
     */
    private lateinit var mListener: AccountFrameListener
}
