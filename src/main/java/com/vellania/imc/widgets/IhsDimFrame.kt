/*
 * Hosts two web views, one for IHS and one for DIM, under a toggle row, and keeps button styling,
 * the visible view and pending page loads in step. Call setBranding first, then call loadUrls or
 * showIhsDimButtons to style the selected button, show its web view and load a page. A tap only
 * swaps views and restyles, then passes the slug to the listener. The mIhsShow and mDimShow flags
 * are shared by taps and load methods, and showIhsDimButtonsClicks sets them back to true.
 */
package com.vellania.imc.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.IhsDimFrameBinding
import com.vellania.imc.webview.ImcWebViewNew
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import app.enrollment.ui.NetworkConnectivityChecker
import util.UrlUtils

/**
 * When built through the generated overloads, for example by layout inflation, there is no
 * listener and the buttons have no click handlers; only the four-argument constructor sets them
 * up.
 */
class IhsDimFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: IhsDimFrameBinding by ViewBindingDelegateForCustomView(IhsDimFrameBinding::class.java, context, this)
    /**
     * setBranding must run before any load method or tap, because each of them reads the primary
     * colour; otherwise this lateinit access throws.
     */
    private lateinit var branding: Branding
    private lateinit var mListener: IhsDimFrameListener
    private var mIhsSlug = ""
    private var mDimSlug = ""
    /**
     * True means the next load call for this mode still calls loadPage. For example, tapping IHS
     * sets it false, so a later showIhsDimButtons with IHS only restyles until
     * showIhsDimButtonsClicks runs.
     */
    private var mIhsShow = true
    private var mDimShow = true

    /**
     * A tap reports the mode name, its stored slug, loading as true and the localized title and
     * message; when offline the host is asked for a toast instead.
     */
    interface IhsDimFrameListener {
        fun onHisDimClicked(
            name: String,
            key: String,
            loading: Boolean,
            title: String,
            message: String
        )

        fun onNetworkFailureToast()
    }

    /**
     * The click lambdas read mListener only when tapped, so assigning it at the end of this body
     * is still in time for any tap.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, listener: IhsDimFrameListener) : this(context, attrs, defStyleAttr) {
        binding.accountFrameSignout.setOnClickListener{}
        binding.ihsButton.setOnClickListener{
            // Checked on every tap against the application context; when offline nothing is
            // swapped or restyled.
            val connected = NetworkConnectivityChecker().isConnected(ImcApplication.applicationContext())
            if (connected) {
                // No page is loaded here; the listener gets the slug instead, and clearing
                // mIhsShow stops the next load call from reloading this view.
                mIhsWebView.visibility = View.VISIBLE
                mDimWebView.visibility = View.GONE
                val title = resources.getString(R.string.view_change)
                val message = resources.getString(R.string.this_feature_refresh)
                mListener.onHisDimClicked("IHS", mIhsSlug, true, title, message)
                binding.ihsButton.setBackgroundResource(R.drawable.ihs_dim_frame_toggle_selected_background)
                binding.ihsButton.setTextColor(branding.theme.colors.primaryColor())
                binding.dimButton.setBackgroundResource(0)
                binding.ihsButton.elevation = 10.0f
                binding.dimButton.setTextColor(Color.GRAY)
                mIhsShow = false
            } else {
                mListener.onNetworkFailureToast()
            }
        }
        binding.dimButton.setOnClickListener{
            val connected = NetworkConnectivityChecker().isConnected(ImcApplication.applicationContext())
            if (connected) {
                mIhsWebView.visibility = View.GONE
                mDimWebView.visibility = View.VISIBLE
                val title = resources.getString(R.string.view_change)
                val message = resources.getString(R.string.this_feature_refresh)
                mListener.onHisDimClicked("DIM", mDimSlug, true, title, message)
                binding.dimButton.setBackgroundResource(R.drawable.ihs_dim_frame_toggle_selected_background)
                binding.dimButton.setTextColor(branding.theme.colors.primaryColor())
                // The GRAY call below overrides this colour, so the IHS button ends up gray.
                binding.ihsButton.setTextColor(resources.getColor(R.color.num_loop_stroke_color))
                binding.dimButton.elevation = 10.0f
                binding.ihsButton.setBackgroundResource(0)
                binding.ihsButton.setTextColor(Color.GRAY)
                mDimShow = false
            } else {
                mListener.onNetworkFailureToast()
            }
        }
        mListener = listener
    }

    /**
     * Both are assigned in the init block, which runs before any secondary constructor body, so
     * taps and load methods find them set.
     */
    var mIhsWebView: ImcWebViewNew
    var mDimWebView: ImcWebViewNew

    fun loadUrls(
        myAccountPath: String,
        newHeaders: HashMap<String, String>,
        selectedButton: String,
        showButtons: Boolean,
        iHsButtonName: String,
        iDimButtonName: String,
        ihsSlug: String,
        dimSlug: String
    ) {
        // Slugs change only when the row is shown; with showButtons false the old slugs stay and
        // the row keeps its current visibility.
        if (showButtons) {
            mIhsSlug = ihsSlug
            mDimSlug = dimSlug
            // Only the row is shown here; the block below applies the selection and loads the
            // page once.
            binding.lly.visibility = View.VISIBLE
        }

        // A selection other than IHS or DIM leaves styling, visibility and loading unchanged. For
        // IHS, myAccountPath is loaded as given, not built from the slug.
        if (selectedButton == "IHS") {
            binding.ihsButton.setBackgroundResource(R.drawable.ihs_dim_frame_toggle_selected_background)
            binding.ihsButton.setTextColor(branding.theme.colors.primaryColor())
            binding.dimButton.setBackgroundResource(0)
            binding.ihsButton.elevation = 10.0f
            binding.dimButton.setTextColor(Color.GRAY)
            mIhsWebView.visibility = View.VISIBLE
            mDimWebView.visibility = View.GONE
            if (mIhsShow) {
                mIhsWebView.loadPage(myAccountPath, newHeaders)
            }
        } else {
            if (selectedButton == "DIM") {
                binding.dimButton.setBackgroundResource(R.drawable.ihs_dim_frame_toggle_selected_background)
                binding.dimButton.setTextColor(branding.theme.colors.primaryColor())
                binding.ihsButton.setTextColor(resources.getColor(R.color.num_loop_stroke_color))
                binding.dimButton.elevation = 10.0f
                binding.ihsButton.setBackgroundResource(0)
                binding.ihsButton.setTextColor(Color.GRAY)
                mDimWebView.visibility = View.VISIBLE
                mIhsWebView.visibility = View.GONE
                if (mDimShow) {
                    mDimWebView.loadPage(myAccountPath, newHeaders)
                }
            }
        }
    }

    init {
        mIhsWebView = binding.ihsWebView
        mDimWebView = binding.dimWebView
    }

    fun showIhsDimButtons(showButtons: Boolean, myAccountPath: String, newHeaders: HashMap<String, String>, ihsSlug: String, dimSlug: String,
                                  selectedButton:String,
                                  iHsButtonName: String,
                                  iDimButtonName: String) {

        // Unlike loadUrls, this can hide the row, and it always overwrites both slugs.
        binding.lly.visibility = if(showButtons) {
            View.VISIBLE
        } else {
            View.GONE
        }

        mIhsSlug = ihsSlug
        mDimSlug = dimSlug
        if (selectedButton == "IHS") {
            binding.ihsButton.setBackgroundResource(R.drawable.ihs_dim_frame_toggle_selected_background)
            binding.ihsButton.setTextColor(branding.theme.colors.primaryColor())
            binding.dimButton.setBackgroundResource(0)
            binding.ihsButton.elevation = 10.0f
            binding.dimButton.setTextColor(Color.GRAY)
            mIhsWebView.visibility = View.VISIBLE
            mDimWebView.visibility = View.GONE
            // On the IHS branch the address comes from UrlUtils.buildUrl with the stored slug and
            // the ihs_slug_one string, and myAccountPath is not used; the DIM branch loads
            // myAccountPath directly.
            val ihsSlugUrl = resources.getString(R.string.ihs_slug_one)
            val buildIhsSlugUrl = UrlUtils.buildUrl(mIhsSlug, ihsSlugUrl)
            if (mIhsShow) {
                mIhsWebView.loadPage(buildIhsSlugUrl, newHeaders)
            }
        } else {
            if (selectedButton == "DIM") {
                binding.dimButton.setBackgroundResource(R.drawable.ihs_dim_frame_toggle_selected_background)
                binding.dimButton.setTextColor(branding.theme.colors.primaryColor())
                binding.ihsButton.setTextColor(resources.getColor(R.color.num_loop_stroke_color))
                binding.dimButton.elevation = 10.0f
                binding.ihsButton.setBackgroundResource(0)
                binding.ihsButton.setTextColor(Color.GRAY)
                mDimWebView.visibility = View.VISIBLE
                mIhsWebView.visibility = View.GONE
                if (mDimShow) {
                    mDimWebView.loadPage(myAccountPath, newHeaders)
                }
            }
        }
    }

    /**
     * Only the toolbar and the IHS button text take the colour here; the DIM button gets it the
     * next time it is selected.
     */
    fun setBranding(branding: Branding) {
        this.branding = branding
        binding.accountFrameToolbar.setBackgroundColor(branding.theme.colors.primaryColor())
        binding.ihsButton.setTextColor(branding.theme.colors.primaryColor())
    }

    /**
     * Lets the next load call for either mode call loadPage again after taps have cleared the
     * flags.
     */
    fun showIhsDimButtonsClicks() {
        mIhsShow = true
        mDimShow = true
    }
}
