/*
 * Shows a support screen whose list of protection items comes from an injected presenter and whose
 * colours and contact-support panel follow the current branding. The presenter is attached in
 * initScreen and asked for items in onPostCreate, and it calls back into showItems and the loading
 * methods through this activity. applyBranding stores the branding so that later item taps can
 * pass its support phone to MonitoredLocationDetailActivity. The adapter is created in onCreate,
 * which has to happen before any showItems call.
 */
package com.vellania.imc.activities.profile

import com.vellania.imc.activities.BaseActivity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapters.BaseProfileAdapter
import decoration.DrawableDividerDecoration
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts

import com.vellania.imc.R
import com.vellania.imc.api.dto.BaseProfileItem
import com.vellania.imc.api.dto.BaseProfileItemType
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivitySupportBinding
import com.vellania.imc.fragments.ProfileContactSupportFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import partner.listeners.ResultListener
import presenter.ProtectionItemsPresenter

@AndroidEntryPoint
class SupportActivity : Hilt_SupportActivity(), ResultListener {

    /**
     * The binding is inflated lazily by the delegate on first access, so it does not need to be
     * assigned by hand in onCreate.
     */
    private val binding by ActivityViewBindingDelegate(this, ActivitySupportBinding::inflate)

    /**
     * Stays null until applyBranding runs, so a tap before then passes a null SUPPORT_PHONE extra.
     */
    private var branding: Branding? = null
    /**
     * Set only in onCreate; calling showItems before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseProfileAdapter

    @Inject
    lateinit var mPresenter: ProtectionItemsPresenter

    override fun initScreen() {
        mPresenter.attachView(this)
    }

    override fun showLoading() {
        binding.flSupportActivityLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.flSupportActivityLoading.visibility = View.GONE
    }

    override fun showMessage(title: String?, message: String?) {
    }

    /**
     * Hands the list to the adapter, then adds a divider decoration only when the drawable
     * resource resolves to non-null.
     */
    override fun showItems(supportItemList: ArrayList<BaseProfileItem>) {
        adapter.setItems(supportItemList)
        ContextCompat.getDrawable(this, R.drawable.divider_item_decoration)?.let {
            binding.rvSupportItems.addItemDecoration(DrawableDividerDecoration(it))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.collapse_down_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the expand-and-fade entry animation applies to this
        // screen's opening.
        overridePendingTransition(R.anim.expand_fade_in, R.anim.fade_out)
        super.onCreate(savedInstanceState)

        binding.tbSupportAct.setNavigationOnClickListener(this::onNavigationClicked)

        // Only IDENTITY_THEFT, IDENTITY_RESTORATION and LOST_WALLET open a screen; each sends a
        // fixed id and title plus the branding phone, and any other type is ignored.
        adapter = BaseProfileAdapter {
            when (it.type) {
                BaseProfileItemType.IDENTITY_THEFT -> {
                    val intent = Intent(this, MonitoredLocationDetailActivity::class.java).apply {
                        putExtra("MONITORED_LOCATION_ID", "identity_theft_insurance")
                        putExtra("MONITORED_LOCATION_NAME", "Identity Theft Insurance")
                        putExtra("SUPPORT_PHONE", branding?.supportPhone)
                        putExtra("SUPPORT_SERVICES", "Support Services")
                    }
                    startActivity(intent)
                    overridePendingTransition(R.anim.expand_fade_in, R.anim.fade_out)
                }
                BaseProfileItemType.IDENTITY_RESTORATION -> {
                    val intent = Intent(this, MonitoredLocationDetailActivity::class.java).apply {
                        putExtra("MONITORED_LOCATION_ID", "identity_restoration")
                        putExtra("MONITORED_LOCATION_NAME", "Identity Restoration")
                        putExtra("SUPPORT_PHONE", branding?.supportPhone)
                        putExtra("SUPPORT_SERVICES", "Support Services")
                    }
                    startActivity(intent)
                    overridePendingTransition(R.anim.expand_fade_in, R.anim.fade_out)
                }
                BaseProfileItemType.LOST_WALLET -> {
                    val intent = Intent(this, MonitoredLocationDetailActivity::class.java).apply {
                        putExtra("MONITORED_LOCATION_ID", "lost_wallet")
                        putExtra("MONITORED_LOCATION_NAME", "Lost Wallet")
                        putExtra("SUPPORT_PHONE", branding?.supportPhone)
                        putExtra("SUPPORT_SERVICES", "Support Services")
                    }
                    startActivity(intent)
                    overridePendingTransition(R.anim.expand_fade_in, R.anim.fade_out)
                }
                else -> {
                }
            }
        }
        binding.rvSupportItems.adapter = adapter
        binding.rvSupportItems.layoutManager = LinearLayoutManager(this)

        binding.tbSupportActTitle.typeface = AppFonts.robotoMedium
        binding.txtvSupportActTitle.typeface = AppFonts.robotoMedium
        binding.txtvSupportActBody.typeface = AppFonts.robotoRegular
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs in lifecycleScope, so the load is cancelled when the activity is destroyed, and it
        // starts after onCreate has built the adapter that showItems needs.
        lifecycleScope.launch {
            mPresenter.loadProtectionItems()
        }
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding
        // screen colors
        window.apply {
            // Clearing the translucent flag and enabling system bar backgrounds is what lets the
            // statusBarColor assignment below take effect on Android.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = branding.theme.colors.primaryColor()
        }
        val primaryColor = branding.theme.colors.primaryColor()
        // Swaps the contact-support fragment in flSupportAct, so each branding call shows a
        // fragment built from the newest branding.
        showSupportFragment(branding)
        binding.tbSupportAct.apply {
            background = ColorDrawable(primaryColor)
            // The tint uses the header font colour so the back arrow stays readable against the
            // primary-colour background.
            navigationIcon?.setTint(branding.theme.colors.headerFont())
        }
    }

    /**
     * Sends the toolbar arrow through onBackPressed so it plays the same collapse-down exit
     * animation as the system back button.
     */
    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    private fun showSupportFragment(branding: Branding) {
        val fragment = ProfileContactSupportFragment.newInstance(branding)
        // replace rather than add keeps only one fragment in the container, even when branding is
        // applied more than once.
        supportFragmentManager.beginTransaction().replace(
            R.id.flSupportAct,
            fragment,
            "support_fragment"
        ).commit()
    }
}
