/*
 * Lists the monitored locations passed in the MONITORED_LOCATIONS intent extra in a RecyclerView
 * with drawable dividers. Tapping a row opens MonitoredLocationDetailActivity with that location's
 * id and name and the support phone. The support phone comes from the branding stored by
 * applyBranding. onCreate builds the adapter, and applyBranding also hands the branding to that
 * adapter.
 */
package com.vellania.imc.activities.profile

import monitor.ui.MonitoredLocationAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.zalmeto.internal.services.dashboard.models.MonitoredLocation
import com.vellania.imc.databinding.ActivityMonitoredLocationBinding
import app.enrollment.ui.ActivityViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import decoration.DrawableDividerDecoration
import extensions.applyBrandColors
import javax.inject.Inject
import presenter.SimplePresenter

@AndroidEntryPoint
class MonitoredLocationActivity : Hilt_MonitoredLocationActivity(), MonitoredLocationAdapter.MonitoredLocationListener {

    private val bindingDelegate = ActivityViewBindingDelegate(this, ActivityMonitoredLocationBinding::inflate)

    private val monitoredLocationBinding: ActivityMonitoredLocationBinding by bindingDelegate

    @Inject
    lateinit var mPresenter: SimplePresenter

    private lateinit var mMonitoredLocationAdapter: MonitoredLocationAdapter
    private var branding: Branding? = null
    /**
     * This list is empty until onCreate runs. If the intent has no MONITORED_LOCATIONS extra, it
     * stays empty and the adapter shows no rows.
     */
    private var monitoredLocations = ArrayList<MonitoredLocation>()

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * The detail screen receives the row's id and name plus the support phone from the last
     * applied branding.
     */
    override fun onLocationClick(item: MonitoredLocation) {
        val i = Intent(this, MonitoredLocationDetailActivity::class.java)
        i.putExtra("MONITORED_LOCATION_ID", item.id)
        i.putExtra("MONITORED_LOCATION_NAME", item.name)
        // This is null if applyBranding has not run yet, so the extra is then put as null.
        val supportPhone = branding?.supportPhone
        i.putExtra("SUPPORT_PHONE", supportPhone)

        startActivity(i)
        // The forward slide is the reverse of the one in onBackPressed.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun initScreen() {
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The entry animation is set before super.onCreate and matches the one used when this
        // screen opens the detail screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        super.onCreate(savedInstanceState)

        hideLoading()

        monitoredLocationBinding.tbMonitoredLocationAct
            .setNavigationOnClickListener { onNavigateBackClick(it) }

        // This local shadows the field. getParcelableArrayListExtra returns null when the extra is
        // absent, and the field is then left as its empty list.
        val monitoredLocations: ArrayList<MonitoredLocation>? =
            intent.getParcelableArrayListExtra("MONITORED_LOCATIONS")

        if (monitoredLocations != null)
            this.monitoredLocations = monitoredLocations

        // applyBranding calls setBranding on this lateinit adapter, so it throws if it runs before
        // this line.
        mMonitoredLocationAdapter = MonitoredLocationAdapter(this)
        monitoredLocationBinding.rvMonitoredLocationItems.adapter = mMonitoredLocationAdapter
        monitoredLocationBinding.rvMonitoredLocationItems.layoutManager = LinearLayoutManager(this)

        val monitoredDrawable = ContextCompat.getDrawable(
            this,
            R.drawable.divider
        )

        // The divider decoration is only added when the drawable resource resolves to a non-null
        // value.
        val monitoredItemDecorator = monitoredDrawable?.let { DrawableDividerDecoration(it) }
        monitoredItemDecorator?.let {
            monitoredLocationBinding.rvMonitoredLocationItems.addItemDecoration(it)
        }

        // The items are passed last, after the adapter, layout manager and divider are in place.
        mMonitoredLocationAdapter.setItems(this.monitoredLocations)
    }

    override fun applyBranding(b: Branding) {
        super.applyBranding(b)
        branding = b
        // Giving the branding to the adapter lets its rows use the same theme as the screen.
        mMonitoredLocationAdapter.setBranding(b)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = b.theme.colors.primaryColor()

        monitoredLocationBinding.tbMonitoredLocationAct
            .applyBrandColors(b.theme.colors.primaryColor(), b.theme.colors.headerFont())
    }

    /**
     * Back navigation from the toolbar reuses onBackPressed and its slide animation.
     */
    private fun onNavigateBackClick(v: View) {
        onBackPressed()
    }
}
