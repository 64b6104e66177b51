/*
 * Shows a form for creating or editing an ApplicationConfig: partner name, brand name, logo link
 * and primary and secondary colors, each built as a BrandedConfigParameterField inside its own
 * container. onViewCreated first builds an empty form, then asks the view model for the config
 * named in the navigation args, and the configById observer rebuilds the form with the loaded
 * values. Each field edit runs updateSaveButton, which sets whether saving is allowed and
 * refreshes the two color previews. Save and delete go to the view model, and navigation follows
 * its loadResult and saveResult events.
 */
package com.vellania.imc.fragments.config

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.enrollment.ui.BrandedConfigParameterField
import app.enrollment.ui.DrawableTouchListener
import app.enrollment.ui.EventObserver
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.activities.AppetizeConfigActivity
import com.vellania.imc.databinding.FragmentConfigAddEditBinding
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import com.zalmeto.epswidgetlibrary.view.bottomsheet.WLBottomSheetDialog
import com.zalmeto.epswidgetlibrary.view.bottomsheet.WLCompactBottomSheetDialog
import com.zalmeto.epswidgetlibrary.view.snackbar.WLSnackbar
import dagger.hilt.android.AndroidEntryPoint
import com.vellania.imc.data.ApplicationConfig

/**
 * Field wrappers, the activity reference and the edit state are plain fragment properties that are
 * rebuilt or reassigned while the view is alive; only the view model survives recreation.
 */
@AndroidEntryPoint
class ConfigAddEditFragment : Hilt_ConfigAddEditFragment(R.layout.fragment_config_add_edit) {

    private val binding by viewBinding(FragmentConfigAddEditBinding::bind)
    private val viewModel by viewModels<ConfigAddEditViewModel>()
    /**
     * Supplies configId, which selects the config to load and delete, and isEditing, which is
     * copied into isEdit once a config arrives.
     */
    private val args by navArgs<ConfigAddEditFragmentArgs>()

    /**
     * These five wrappers stay null until setUpFields runs, and each call replaces them with new
     * instances.
     */
    private var partnerNameField: BrandedConfigParameterField? = null
    private var brandNameField: BrandedConfigParameterField? = null
    private var logoLinkField: BrandedConfigParameterField? = null
    private var primaryColorField: BrandedConfigParameterField? = null
    private var secondaryColorField: BrandedConfigParameterField? = null

    /**
     * Assigned at the start of onViewCreated; setUpFields and updateSaveButton read it, so both
     * must run after that assignment or they throw UninitializedPropertyAccessException.
     */
    private lateinit var mBaseActivity: AppetizeConfigActivity
    /**
     * Set only by the configById observer, and only with a non-null value.
     */
    private var existingConfig: ApplicationConfig? = null
    /**
     * Stays false until a config is delivered, so both the first form and any form built without a
     * loaded config are create forms.
     */
    private var isEdit = false

    private fun setUpFields() {
        // Clearing the containers first lets this run twice, once from onViewCreated and again
        // from the observer, without stacking a second field in each slot.
        listOf(binding.flPartnerName, binding.flBrandName, binding.flLogoLink, binding.flPrimaryColor, binding.flSecondaryColor).forEach { it.removeAllViews() }
        // The logo link and color fields only need to be non-blank.
        val notBlankConstraints = arrayListOf(
            EnrollmentConstraint("This field cannot be blank", null, null, "NotBlank", null, 0)
        )
        // The name fields share this list. NotBlank rejects empty or whitespace input, and the Regex
        // allows letters and digits only; because it ends in "*" it also matches "", so blanks are
        // caught only by NotBlank.
        val requiredConstraints = arrayListOf(
            EnrollmentConstraint("This field cannot be blank", null, null, "NotBlank", null, 0),
            EnrollmentConstraint(
                getString(R.string.config_alphanumeric_error),
                "^[a-zA-Z0-9]*$",
                true,
                "Regex",
                null,
                null
            )
        )

        // Every field follows the same steps: build the element, wrap it, inflate it with the
        // activity's branding, set the IME action and hint, prefill it when editing, then add it
        // to its container.
        val partnerNameElement = EnrollmentElement("textInputFieldId", "Partner name", null, null, requiredConstraints, "")
        partnerNameField = BrandedConfigParameterField(partnerNameElement)
        val partnerNameView = partnerNameField!!.inflateFormView(requireContext(), mBaseActivity.mBranding)

        partnerNameField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        partnerNameField?.inputEditText?.hint = "Example: Lakeside Grocers"

        // Prefilling happens before onChangeFunction is assigned below, so these setText calls
        // don't reach updateSaveButton; callers run it themselves afterwards.
        if (isEdit) existingConfig?.let { partnerNameField?.inputEditText?.setText(it.partnerName) }
        binding.flPartnerName.addView(partnerNameView)

        val brandNameElement = EnrollmentElement("textInputFieldId", "Brand name", null, null, requiredConstraints, "")
        brandNameField = BrandedConfigParameterField(brandNameElement)
        val brandNameView = brandNameField!!.inflateFormView(requireContext(), mBaseActivity.mBranding)

        brandNameField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        brandNameField?.inputEditText?.hint = "Example: Brightpath Identity"

        if (isEdit) existingConfig?.let { brandNameField?.inputEditText?.setText(it.brandName) }
        binding.flBrandName.addView(brandNameView)

        val logoLinkElement = EnrollmentElement("textInputFieldId", "Logo link", null, null, notBlankConstraints, "")
        logoLinkField = BrandedConfigParameterField(logoLinkElement)
        val logoLinkView = logoLinkField!!.inflateFormView(requireContext(), mBaseActivity.mBranding)

        logoLinkField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        logoLinkField?.inputEditText?.hint = "www.example.com/logo"

        if (isEdit) existingConfig?.let { logoLinkField?.inputEditText?.setText(it.logoLink) }
        binding.flLogoLink.addView(logoLinkView)
        // Tapping the right-hand drawable of the field's title opens the logo help sheet, and
        // returning true consumes the touch.
        logoLinkField?.altTitle?.setOnTouchListener(object : DrawableTouchListener.RightDrawableTouchListener(logoLinkField?.altTitle as TextView) {
            override fun onDrawableTouched(): Boolean { showLogoLinkHelp(); return true }
        })

        val primaryColorElement = EnrollmentElement("textInputFieldId", "Primary color", null, null, notBlankConstraints, "")
        primaryColorField = BrandedConfigParameterField(primaryColorElement)
        val primaryColorView = primaryColorField!!.inflateFormView(requireContext(), mBaseActivity.mBranding)

        primaryColorField?.inputEditText?.hint = "#000000"
        primaryColorField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE

        if (isEdit) existingConfig?.let { primaryColorField?.inputEditText?.setText(it.primaryColor) }
        binding.flPrimaryColor.addView(primaryColorView)

        val secondaryColorElement = EnrollmentElement("textInputFieldId", "Secondary color", null, null, notBlankConstraints, "")
        secondaryColorField = BrandedConfigParameterField(secondaryColorElement)
        val secondaryColorView = secondaryColorField!!.inflateFormView(requireContext(), mBaseActivity.mBranding)

        secondaryColorField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        secondaryColorField?.inputEditText?.hint = "#000000"

        if (isEdit) existingConfig?.let { secondaryColorField?.inputEditText?.setText(it.secondaryColor) }
        binding.flSecondaryColor.addView(secondaryColorView)

        // The change hooks are attached last so the whole form exists before updateSaveButton
        // reads from it.
        partnerNameField?.onChangeFunction = { updateSaveButton() }
        brandNameField?.onChangeFunction = { updateSaveButton() }
        logoLinkField?.onChangeFunction = { updateSaveButton() }
        primaryColorField?.onChangeFunction = { updateSaveButton() }
        secondaryColorField?.onChangeFunction = { updateSaveButton() }
    }

    /**
     * Recomputes the save state and the color previews from the current field text.
     */
    private fun updateSaveButton() {
        // Example: in edit mode with every field filled but matching the stored config,
        // isFormFilled is true and hasUnsavedChanges is false, so the button stays disabled. In
        // create mode, filled fields alone enable it.
        binding.btnSaveConfig.isEnabled = if (isEdit) isFormFilled() && hasUnsavedChanges() else isFormFilled()
        // The background is swapped by hand so that it matches the enabled state.
        if (binding.btnSaveConfig.isEnabled) binding.btnSaveConfig.background =
            ContextCompat.getDrawable(mBaseActivity, R.drawable.button_fill_background)
        else binding.btnSaveConfig.background =
            ContextCompat.getDrawable(mBaseActivity, R.drawable.button_fill_disabled_background)

        // The preview is shown only once at least a full "#RRGGBB" value has been typed
        with(primaryColorField?.inputEditText?.text) {
            // Under 7 characters the preview is hidden: "#12345" hides it and "#123456" shows it.
            // A color name such as "red" is also hidden, even though Color.parseColor accepts it.
            if (isNullOrBlank() || this.length < 7) binding.imgvPrimaryPreview.visibility =
                View.GONE
            else {
                binding.imgvPrimaryPreview.visibility = View.VISIBLE
                val primaryBg = binding.imgvPrimaryPreview.background
                var primaryColor: Int? = null
                // Text that is long enough but not parseable, such as "#12345G", falls back to
                // R.color.app_back. If the fragment has no context, the result is null and the
                // preview keeps its old color.
                try {
                    primaryColor = Color.parseColor(this.toString())
                } catch (e: IllegalArgumentException) {
                    primaryColor = context?.getColor(R.color.app_back)
                }
                // This recolors the view's existing background drawable in place rather than
                // setting a new one.
                primaryColor?.let { applyDrawableColor(primaryBg, it) }
            }
        }
        // Same rules as the primary preview: hidden under 7 characters, with the same fallback
        // color when parsing fails.
        with(secondaryColorField?.inputEditText?.text) {
            if (isNullOrBlank() || this.length < 7) binding.imgvSecondaryPreview.visibility =
                View.GONE
            else {
                binding.imgvSecondaryPreview.visibility = View.VISIBLE
                val secondaryBg = binding.imgvSecondaryPreview.background
                var secondaryColor: Int? = null
                try {
                    secondaryColor = Color.parseColor(this.toString())
                } catch (e: IllegalArgumentException) {
                    secondaryColor = context?.getColor(R.color.app_back)
                }
                secondaryColor?.let { applyDrawableColor(secondaryBg, it) }
            }
        }
    }

    /**
     * Only shape, gradient and plain color drawables are recolored; any other drawable type is
     * left unchanged.
     */
    private fun applyDrawableColor(drawable: Drawable, color: Int) {
        when (drawable) {
            is ShapeDrawable -> drawable.paint.color = color
            is GradientDrawable -> drawable.setColor(color)
            is ColorDrawable -> drawable.color = color
        }
    }

    private fun setClickListeners() {
        binding.apply {
            btnSaveConfig.setOnClickListener { onSaveClick() }
            txtvDeleteConfig.setOnClickListener { showDeleteDialog() }
        }
    }

    /**
     * Builds an ApplicationConfig from the current field text and sends it to the view model as an
     * update or a create.
     */
    private fun onSaveClick() {
        if (isEdit) {
            // An edit save with no loaded config does nothing at all.
            existingConfig ?: return
            // The stored id is passed along so the update targets the loaded config; the create
            // branch uses the constructor without an id.
            viewModel.updateConfig(
                ApplicationConfig(
                    partnerNameField?.inputEditText?.text.toString(),
                    brandNameField?.inputEditText?.text.toString(),
                    logoLinkField?.inputEditText?.text.toString(),
                    primaryColorField?.inputEditText?.text.toString(),
                    secondaryColorField?.inputEditText?.text.toString(),
                    existingConfig!!.id
                )
            )
            // The snackbar appears as soon as the request is made, before any result event
            // arrives.
            WLSnackbar.make(binding.configAddEditRoot, "Configuration saved!", "OK").apply {
                show(); setAction { dismiss() }
            }
            observeResults()
        } else {
            viewModel.createConfig(
                ApplicationConfig(
                    partnerNameField?.inputEditText?.text.toString(),
                    brandNameField?.inputEditText?.text.toString(),
                    logoLinkField?.inputEditText?.text.toString(),
                    primaryColorField?.inputEditText?.text.toString(),
                    secondaryColorField?.inputEditText?.text.toString()
                )
            )
            WLSnackbar.make(binding.configAddEditRoot, "Configuration created", "OK").apply {
                show(); setAction { dismiss() }
            }
        }
    }

    /**
     * Wires navigation to the view model's one-shot results.
     */
    private fun observeResults() {
        viewModel.loadResult.observe(viewLifecycleOwner, EventObserver {
            val action = ConfigAddEditFragmentDirections.actionToCreateConfig()
            // After a load result, opens the create screen, popping the back stack up to and
            // including the config home destination so back won't return here.
            findNavController().navigate(action, NavOptions.Builder().setPopUpTo(R.id.fragment_config_home, true).setLaunchSingleTop(true).build())
        })
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver {
            // After a save result, opens the detail screen for the loaded config's id, or an empty
            // string if none is loaded, replacing the previous detail entry.
            val action = ConfigAddEditFragmentDirections.actionConfigDetail(existingConfig?.id ?: "")
            findNavController().navigate(action, NavOptions.Builder().setPopUpTo(R.id.fragment_config_detail, true).setLaunchSingleTop(true).build())
        })
    }

    /**
     * Confirming leaves the screen with navigateUp, and typed input is not saved.
     */
    private fun showExitDialog() {
        WLCompactBottomSheetDialog.newInstance(
            requireContext(),
            "Exit without saving",
            "Cancel",
            { findNavController().navigateUp() }
        ).show()
    }

    /**
     * Confirming deletes the config named by args.configId; with no id in the args, the confirm
     * action does nothing.
     */
    private fun showDeleteDialog() {
        WLCompactBottomSheetDialog.newInstance(
            requireContext(),
            "Delete Configuration",
            "Cancel",
            {
                args.configId?.let {
                    viewModel.removeConfig(it)
                    val snackbar = WLSnackbar.make(
                        binding.configAddEditRoot,
                        "Configuration deleted.",
                        "Undo",
                        R.drawable.ic_undo,
                        resources.getColor(R.color.app_red, null)
                    )
                    // Undo gives the config loaded before the delete to the activity's
                    // applyConfig, then dismisses the snackbar.
                    snackbar.setAction {
                        existingConfig?.let { mBaseActivity.applyConfig(it) }
                        snackbar.dismiss()
                    }
                    snackbar.show()
                }
            }
        ).show()
    }

    /**
     * True when any field's text differs from the stored value. It dereferences existingConfig
     * with !!, which holds because isEdit only becomes true in the observer right after
     * existingConfig is set to a non-null value.
     */
    private fun hasUnsavedChanges(): Boolean {
        return partnerNameField?.inputEditText?.text.toString() != existingConfig!!.partnerName ||
            brandNameField?.inputEditText?.text.toString() != existingConfig!!.brandName ||
            logoLinkField?.inputEditText?.text.toString() != existingConfig!!.logoLink ||
            primaryColorField?.inputEditText?.text.toString() != existingConfig!!.primaryColor ||
            secondaryColorField?.inputEditText?.text.toString() != existingConfig!!.secondaryColor
    }

    /**
     * Whitespace-only text counts as empty, and so does a field that hasn't been built, since
     * isNullOrBlank is true for null.
     */
    private fun isFormFilled(): Boolean {
        return !partnerNameField?.inputEditText?.text.isNullOrBlank() &&
            !brandNameField?.inputEditText?.text.isNullOrBlank() &&
            !logoLinkField?.inputEditText?.text.isNullOrBlank() &&
            !primaryColorField?.inputEditText?.text.isNullOrBlank() &&
            !secondaryColorField?.inputEditText?.text.isNullOrBlank()
    }

    private fun showLogoLinkHelp() {
        WLBottomSheetDialog.newInstance(
            requireContext(),
            "Logo link",
            "OK",
            getString(R.string.logo_link_help)
        ).show()
    }

    /**
     * Both color help strings are joined directly into one message, with no separator added.
     */
    private fun showColorsHelp() {
        WLBottomSheetDialog.newInstance(
            requireContext(),
            "Colors",
            "OK",
            getString(R.string.primary_color_help) + getString(R.string.secondary_color_help)
        ).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: setUpFields, run below and from the observer, inflates with this
        // activity's branding.
        this.mBaseActivity = (activity as AppetizeConfigActivity)
        viewModel.requestConfigId(args.configId)
        // A null delivery is ignored, so the create form built below stays in place.
        viewModel.configById.observe(viewLifecycleOwner) {
            it?.run {
                this@ConfigAddEditFragment.existingConfig = this
                this@ConfigAddEditFragment.isEdit = args.isEditing
                setUpFields()
                updateSaveButton()
                // The delete link is only made visible here and is never hidden again on this
                // screen.
                if (this@ConfigAddEditFragment.isEdit) binding.txtvDeleteConfig.visibility = View.VISIBLE
            }
        }
        // Registered once per view, so result events navigate even when no save happened in this
        // view.
        observeResults()
        // This first pass always builds an empty create form, because isEdit is still false; once a
        // non-null config arrives, the configById observer rebuilds the fields (replacing these)
        // with the loaded values.
        setUpFields()
        updateSaveButton()
        setClickListeners()
        binding.txtvConfigCancel.setOnClickListener { showExitDialog() }
        // Tapping the right-hand drawable on the colors heading opens the combined color help
        // sheet.
        binding.txtvAddEditColors.setOnTouchListener(object : DrawableTouchListener.RightDrawableTouchListener(binding.txtvAddEditColors) {
            override fun onDrawableTouched(): Boolean { showColorsHelp(); return true }
        })
    }

    companion object
}
