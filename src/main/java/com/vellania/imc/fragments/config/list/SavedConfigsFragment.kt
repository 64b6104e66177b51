/*
 * Shows the saved configs in a recycler view fed by the view model's LiveData, and moves to the
 * add/edit or detail screen through the generated directions. onViewCreated wires the list first
 * and then the buttons. Tapping a list item passes that item's id to the detail action. The add
 * button opens add/edit with no config id.
 */
package com.vellania.imc.fragments.config.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.databinding.FragmentConfigListBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.chart.PieChartAdapter

@AndroidEntryPoint
class SavedConfigsFragment : Hilt_SavedConfigsFragment(R.layout.fragment_config_list) {

	private val binding by viewBinding(FragmentConfigListBinding::bind)
	private val viewModel: SavedConfigsViewModel by viewModels()
	/**
	 * Assigned only in setupList, so anything that uses it must run after that call.
	 */
	private lateinit var mListAdapter: PieChartAdapter

	private fun navigateToAddConfig() {
		// A null configId, with isEditing left at its false default, is what the add/edit
		// destination receives for a new config.
		findNavController().navigate(SavedConfigsFragmentDirections.actionToAddEdit(null))
	}

	private fun navigateToConfigDetail(configId: String) {
		findNavController().navigate(SavedConfigsFragmentDirections.actionToConfigDetail(configId))
	}

	private fun setupClickListeners() {
		binding.btnBrandingConfigListNew.setOnClickListener(::onAddButtonClick)
		// The back button is only offered when this screen was opened right after login
		val fromLogin = findNavController().currentBackStackEntry?.arguments?.getBoolean("is_from_login")
		// The value is null when there is no back stack entry or it has no arguments, and
		// comparing with true treats null like false. In that case the button keeps its layout
		// visibility and gets no listener.
		if(fromLogin == true)
		{
			binding.imgBtnBack.visibility = View.VISIBLE
			binding.imgBtnBack.setOnClickListener (::onBackButtonClick)
		}

	}

	private fun onAddButtonClick(view: View) {
		navigateToAddConfig()
	}
	private fun onBackButtonClick(view: View) {
		requireActivity().onBackPressed()
	}


	private fun setupList() {
		mListAdapter = PieChartAdapter { navigateToConfigDetail(it.id) }
		binding.rvBrandingConfigList.adapter = mListAdapter
		// Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
		// registers again and never updates a destroyed binding.
		viewModel.exposedConfigs.observe(viewLifecycleOwner) { configs ->
			mListAdapter.submitList(configs)
		}
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupList()
		setupClickListeners()
	}
}
