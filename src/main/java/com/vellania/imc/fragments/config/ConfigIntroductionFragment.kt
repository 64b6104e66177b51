/*
 * Shows the config introduction screen and wires its three buttons once the view exists. Create
 * opens add/edit with no config ID, get started shows a bottom-sheet demo dialog, and
 * back-to-login hands off to the activity's back handling. The binding comes from BindingFactory
 * applied to the fragment's view, so listeners are attached only in onViewCreated, after the
 * layout is inflated.
 */
package com.vellania.imc.fragments.config

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.vellania.imc.R
import com.vellania.imc.databinding.FragmentConfigIntroductionBinding
import com.zalmeto.epswidgetlibrary.view.bottomsheet.WLBottomSheetDialog
import app.enrollment.ui.viewBinding

class ConfigIntroductionFragment : Fragment(R.layout.fragment_config_introduction) {

    private val binding by viewBinding(BindingFactory)

    // region Methods
    private fun navigateBack() {
        requireActivity().onBackPressed()
    }

    private fun navigateToAddEdit() {
        // configId = null leaves the navigation argument empty, and isEditing keeps its default of
        // false.
        ConfigIntroductionFragmentDirections
            .actionToConfigAddEdit(configId = null)
            .also(findNavController()::navigate)
    }

    private fun showDemoDialog() {
        with(requireContext()) {
            val res = getString(R.string.config_demo_text)
            WLBottomSheetDialog.newInstance(this, "Creating a demo", "OK", res).show()
        }
    }

    // endregion

    // region Binding
    private object BindingFactory : (View) -> FragmentConfigIntroductionBinding {
        override fun invoke(view: View) = FragmentConfigIntroductionBinding.bind(view)
    }

    // region Listeners
    private fun bindClickListeners() {

        binding.btnCreateConfig.setOnClickListener {
            navigateToAddEdit()
        }

        binding.txtvGetStarted.setOnClickListener {
            showDemoDialog()
        }

        binding.txtBtnBackToLogin.setOnClickListener {
            navigateBack()
        }
    }

    // endregion
    // endregion

    // region Fragment implementation
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, once the view that the binding reads from exists.
        bindClickListeners()
    }
    // endregion
}
