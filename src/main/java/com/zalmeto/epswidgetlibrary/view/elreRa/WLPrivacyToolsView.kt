/*
 * Shows up to three tool cards, each visible only when the model's services list contains that
 * card's exact name. Clicking any card first makes all three cards unclickable and then reports
 * that card's name to the listener. The cards stay unclickable until enableClicks is called, so
 * whoever handles the click must turn them back on.
 */
package com.zalmeto.epswidgetlibrary.view.elreRa

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetPrivacyToolsViewBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

/**
 * A privacy tools component that acts as a menu for its sub components. It allows its features to be individually enabled.
 */
class WLPrivacyToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WLWidget<WLPrivacyToolsModel>(context, attrs, defStyleAttr) {


    /**
     * Receives card clicks; when null, a click still disables the cards but is reported to no one.
     */
    var listener: WLPrivacyToolsListener? = null

    private val binding by ViewBindingDelegateForCustomView(WidgetPrivacyToolsViewBinding::class.java, getContext(), this)

    override fun updateData(dataModel: WLPrivacyToolsModel) {
        val privacyToolsData = dataModel

        // Matching uses List.contains, so it is exact and case-sensitive: services of ["Secure
        // VPN"] shows only the VPN card, and an empty list hides all three.
        binding.cardviewSecureVpn.visibility = if (privacyToolsData.services.contains(SECURE_VPN)) View.VISIBLE else View.GONE
        binding.cardviewSafeBrowser.visibility = if (privacyToolsData.services.contains(SAFE_BROWSER)) View.VISIBLE else View.GONE
        binding.cardviewPasswordManager.visibility = if (privacyToolsData.services.contains(PASSWORD_MANAGER)) View.VISIBLE else View.GONE

    }

    override fun applyGlobalTheme() {
        binding.root.visibility = VISIBLE
    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    init {
        binding.cardviewPasswordManager.setOnClickListener {
            disableClicks()
            listener?.onPrivacyToolsClick(PASSWORD_MANAGER)
        }
        binding.cardviewSafeBrowser.setOnClickListener {
            disableClicks()
            listener?.onPrivacyToolsClick(SAFE_BROWSER)
        }
        binding.cardviewSecureVpn.setOnClickListener {
            disableClicks()
            listener?.onPrivacyToolsClick(SECURE_VPN)
        }
    }

    /**
     * updateData does not undo this, since it only changes visibility; only enableClicks makes the
     * cards clickable again.
     */
    fun disableClicks() {
        binding.cardviewPasswordManager.isClickable = false
        binding.cardviewSafeBrowser.isClickable = false
        binding.cardviewSecureVpn.isClickable = false
    }

    fun enableClicks() {
        binding.cardviewPasswordManager.isClickable = true
        binding.cardviewSafeBrowser.isClickable = true
        binding.cardviewSecureVpn.isClickable = true
    }

    interface WLPrivacyToolsListener {
        /**
         * Entry point to convey clicks
         */
        fun onPrivacyToolsClick(serviceName: String)
    }

    /**
     * Each string is both matched against the model's services and passed to the listener, so
     * changing one changes both.
     */
    companion object {
        /**
         * Service names of the sub components
         */
        private const val SECURE_VPN = "Secure VPN"
        private const val SAFE_BROWSER = "Safe Browser"
        private const val PASSWORD_MANAGER = "Password Manager"
    }
}
