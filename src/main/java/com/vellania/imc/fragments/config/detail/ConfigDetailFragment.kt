/*
 * Shows one stored application config. The id from the navigation arguments goes to the view model
 * in onCreate, and once the view exists, the view model's config LiveData fills in the logo, the
 * text fields and two color swatches. The buttons pop back, open the add/edit screen in editing
 * mode for the same id, or save the loaded config and start LaunchActivity in a new task.
 */
package com.vellania.imc.fragments.config.detail

import com.vellania.imc.data.ApplicationConfig
import com.bumptech.glide.Glide
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.activities.LaunchActivity
import com.vellania.imc.databinding.FragmentConfigDetailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ConfigDetailFragment : Hilt_ConfigDetailFragment(R.layout.fragment_config_detail) {

    private val binding by viewBinding(FragmentConfigDetailBinding::bind)
    private val viewModel by viewModels<ConfigDetailViewModel>()
    private val navArgs by navArgs<ConfigDetailFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs again when the fragment is recreated, but the view model ignores an id equal
        // to the current one, so the lookup is not restarted.
        viewModel.setConfigId(navArgs.configId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.config.observe(viewLifecycleOwner) { config ->
            if (config == null) {
                return@observe
            }
            bindConfig(config)
            applyColorSamples(config)
        }
        setupClickListeners()
    }

    private fun bindConfig(config: ApplicationConfig) = with(binding) {
        Glide.with(context).load(config.logoLink).into(imgvConfigLogo)
        txtvDetailPartnerName.text = config.partnerName
        txtvDetailBrandName.text = config.brandName
        txtvDetailLogoLink.text = config.logoLink
        txtvDetailPrimaryColor.text = config.primaryColor
        txtvDetailSecondaryColor.text = config.secondaryColor
    }

    private fun applyColorSamples(config: ApplicationConfig) = with(binding) {
        primaryColorSample.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 8f
            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for any other format.
            setColor(Color.parseColor(config.primaryColor))
        }
        secondaryColorSample.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 8f
            setColor(Color.parseColor(config.secondaryColor))
        }
    }

    private fun setupClickListeners() = with(binding) {
        imgvBackArrow.setOnClickListener { navigateBack(it) }
        btnEditConfig.setOnClickListener { onEditClicked(it) }
        btnLaunchDemo.setOnClickListener { onLaunchDemoClicked(it) }
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun onEditClicked(view: View) {
        // Uses the navigation argument id rather than the loaded config, so the button navigates
        // even before the config has loaded.
        navigateToEdit(navArgs.configId)
    }

    private fun onLaunchDemoClicked(view: View) {
        // The save only starts in the view model's coroutine scope, and the activity launch below
        // does not wait for it to finish; if no config has loaded yet, nothing is saved but the
        // launch still happens.
        viewModel.config.value?.let { viewModel.saveConfig(it) }
        val launchIntent = LaunchActivity.newIntent(context).apply {
            putExtra("CONFIG_SELECTED", true)
            // With CLEAR_TOP, if LaunchActivity is already running in the task, the activities
            // above it are closed instead of a new copy being stacked on top.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(launchIntent)
    }

    private fun navigateToEdit(configId: String?) {
        val action = ConfigDetailDirections.toAddEditAction(configId, true)
        findNavController().navigate(action)
    }
}
