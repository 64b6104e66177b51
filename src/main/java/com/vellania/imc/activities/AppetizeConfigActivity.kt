/*
 * Hosts the configuration flow and works in a fixed order. It inflates the layout, gives the
 * injected TelvaVex, Api and Session to its view model and starts observing branding and saved
 * configs. Only after that does it ask the view model to fetch branding. Each branding value is
 * kept in mBranding, and the configs stream chooses the nav-graph start destination.
 */
package com.vellania.imc.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.mvvm.AppetizeConfigViewModel
import com.vellania.imc.data.ApplicationConfig
import dagger.hilt.android.AndroidEntryPoint
import app.telvavex.TelvaVex
import javax.inject.Inject
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

@AndroidEntryPoint
class AppetizeConfigActivity : Hilt_AppetizeConfigActivity() {

    @Inject lateinit var mEPS: TelvaVex

    @Inject lateinit var mApi: Api

    @Inject lateinit var mSession: Session

    lateinit var mBranding: Branding

    private val viewModel: AppetizeConfigViewModel by viewModels { DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory) }

    /**
     * Stays true until the configs observer has handled its first emission or seen a non-empty
     * list.
     */
    private var firstRun = true

    override fun initScreen() {
        // Light status bar with dark icons
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
    }

    override fun showLoading() {
        // nothing to do here
    }

    private fun bindBranding() {
        viewModel.configRepository = mEPS
        viewModel.api = mApi
        viewModel.session = mSession
        // Each value is asserted non-null with !! before it is stored, so a null emission throws.
        viewModel.brandingLiveData.observe(this) {
            forwardBranding2(it!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appetize_config)
        // The dependencies are set on the view model before fetchBranding is called.
        bindBranding()
        setupNavigation()
        viewModel.fetchBranding()
    }

    private fun setupNavigation() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_appetize_config_fragment) as NavHostFragment
        val navGraph = host.navController.navInflater.inflate(R.navigation.appetize_root)
        // Saved configs lead to the landing screen; otherwise the config list is shown
        viewModel.configs.observe(this) {
            // For example, a first emission with two configs clears firstRun, opens the landing
            // screen and stops observing. An empty first list shows the config list and keeps
            // observing, so setGraph runs again on later emissions.
            if (!it.isNullOrEmpty()) {
                firstRun = false
            }
            if (it == null || firstRun) {
                navGraph.setStartDestination(R.id.fragmentConfigList)
                firstRun = false
            } else {
                navGraph.setStartDestination(R.id.landingFragment)
                viewModel.configs.removeObservers(this)
            }
            host.navController.setGraph(navGraph, intent.extras)
        }
    }

    /**
     * Passes the chosen config to the view model to be saved.
     */
    fun applyConfig(config: ApplicationConfig) {
        viewModel.saveBrandingConfig(config)
    }

    private fun forwardBranding2(branding: Branding) {
        this.mBranding = branding
    }

    companion object
}
