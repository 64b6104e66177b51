/*
 * Shows a non-cancelable dialog with a title, a body, up to two buttons, a close icon and an
 * optional tooltip image. newInstance copies its arguments into private fields, and onViewCreated
 * reads them once to choose between confirm mode, error mode and a plain info view. Confirm mode
 * is checked first. Button handlers either dismiss the dialog or forward to the DeleteListener or
 * EditListener given by the caller. In confirm mode the title is compared with string resources to
 * pick button labels and wiring.
 */
package com.vellania.imc.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.vellania.imc.R
import com.vellania.imc.databinding.FragmentMonitoredInfoDialogBinding
import dialog.DialogErrorType
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding

class MonitoredInfoDialogFragment : DialogFragment(R.layout.fragment_monitored_info_dialog) {

    companion object Factory {

        /**
         * Each listener is stored only when it is non-null. The dialog must therefore get a
         * DeleteListener whenever a button wired to onDelete can show, and an EditListener
         * whenever one wired to onEdit can show. Otherwise reading the lateinit field throws. Zero
         * for tooltipImageRes or accentColor means "none".
         */
        fun newInstance(
            deleteListener: DeleteListener? = null,
            title: String,
            body: String,
            isConfirmMode: Boolean = false,
            tooltipImageRes: Int = 0,
            isErrorMode: Boolean = false,
            errorType: DialogErrorType = DialogErrorType.NONE,
            editListener: EditListener? = null,
            accentColor: Int = 0
        ) = MonitoredInfoDialogFragment().apply {

            deleteListener?.let { this.mDeleteListener = it }
            editListener?.let { this.mEditListener = it }
            this.title = title
            this.body = body
            this.isConfirmMode = isConfirmMode
            this.tooltipImageRes = tooltipImageRes
            this.isErrorMode = isErrorMode
            this.mErrorType = errorType
            this.accentColor = accentColor
        }
    }

    /**
     * Bound to the inflated fragment_monitored_info_dialog layout, so it may be read only while
     * the view exists.
     */
    private val binding by viewBinding(FragmentMonitoredInfoDialogBinding::bind)

    private lateinit var mDeleteListener: DeleteListener
    private lateinit var mEditListener: EditListener
    /**
     * Always set by newInstance, which passes its default NONE when no errorType is given.
     */
    private lateinit var mErrorType: DialogErrorType

    private var isConfirmMode = false
    private var isErrorMode = false
    private var tooltipImageRes = 0
    private var accentColor = 0
    private var title = ""
    private var body = ""


    interface DeleteListener {
        fun onDelete()
    }

    interface EditListener {
        fun onEdit(errorType: DialogErrorType)
    }

    /**
     * Takes effect only if called after onViewCreated, because onViewCreated sets both buttons to
     * robotoMedium and would overwrite an earlier call.
     */
    fun applyRegularButtonTypeface() {
        binding.txtvNoGoBack.typeface = AppFonts.robotoRegular
        binding.txtvYesDelete.typeface = AppFonts.robotoRegular
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog window is built, for the no-title style and
        // theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DarkBlueDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches no longer dismiss the dialog. It closes only through
        // the close icon or a button handler that dismisses.
        setCancelable(false)

        with(binding) {

            txtvMonitoredInfoFragTitle.text = title
            txtvMonitoredInfoFragTitle.typeface = AppFonts.robotoMedium
            txtvMonitoredInfoFragBody.text = body
            txtvMonitoredInfoFragBody.typeface = AppFonts.robotoRegular

            txtvYesDelete.typeface = AppFonts.robotoMedium
            txtvNoGoBack.typeface = AppFonts.robotoMedium

            // Zero is the "no accent" marker. A non-zero color fills the yes button and colors the
            // no button's text. The cast requires the yes button's background to be a
            // GradientDrawable.
            if (accentColor != 0) {
                (txtvYesDelete.background as GradientDrawable).setColor(accentColor)

                txtvNoGoBack.setTextColor(accentColor)
            }

            imgcMonitoredInfoFragClose.setOnClickListener {
                onCloseClick()
            }

            // Confirm mode takes precedence. When both flags are true, the error branch is never
            // reached.
            if (isConfirmMode) {
                imgcMonitoredInfoFragTooltip.visibility = View.GONE
                txtvYesDelete.visibility = View.VISIBLE
                txtvNoGoBack.visibility = View.VISIBLE
                // This runs before the digital-device check, so a title equal to
                // txt_digital_device ends with the save and discard labels whatever was set here.
                if (title.contains(resources.getString(R.string.view_detail))) {
                    txtvYesDelete.text = resources.getString(R.string.edit)
                } else {
                    txtvYesDelete.text = resources.getString(R.string.delete_dialog_yes)
                }
                if (title == getString(R.string.txt_digital_device)) {
                    txtvYesDelete.text = getString(R.string.txt_digi_btn_save)
                    txtvNoGoBack.text = getString(R.string.txt_digi_btn_discard)
                    txtvMonitoredInfoFragBody.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    txtvDegitalDiviceOS.visibility = View.VISIBLE
                    txtvDigitalDeviceType.visibility = View.VISIBLE

                    // Only the digital-device confirm dialog shows the tooltip image. In every
                    // other confirm dialog it stays GONE from the earlier line.
                    if (tooltipImageRes != 0) {
                        imgcMonitoredInfoFragTooltip.visibility = View.VISIBLE
                        imgcMonitoredInfoFragTooltip.setImageResource(tooltipImageRes)
                    } else {
                        imgcMonitoredInfoFragTooltip.visibility = View.GONE
                    }
                }
                // For any other title, the default wiring below applies: no dismisses and yes
                // calls onDelete.
                if (title.equals(getString(R.string.dialog_remove_work_title))) {
                    binding.txtvYesDelete.text = getString(R.string.dialog_remove_work_yes)
                    binding.txtvNoGoBack.text = getString(R.string.txt_no_go_back)
                    // Here the "no" button triggers the delete callback and the "yes" button only dismisses
                    binding.txtvNoGoBack.setOnClickListener {
                        this@MonitoredInfoDialogFragment.onDeleteNoGoBackClick()
                    }
                    binding.txtvYesDelete.setOnClickListener {
                        this@MonitoredInfoDialogFragment.onDeleteYesDismissClick()
                    }
                } else {
                    txtvNoGoBack.setOnClickListener {
                        onCancelClick()
                    }

                    txtvYesDelete.setOnClickListener {
                        onDeleteClick()
                    }
                }
            } else if (isErrorMode) {
                imgcMonitoredInfoFragTooltip.visibility = View.GONE
                txtvYesDelete.visibility = View.VISIBLE
                txtvNoGoBack.visibility = View.VISIBLE

                // Only the else branch below leaves this button visible. Both delete error types
                // hide it.
                txtvNoGoBack.setOnClickListener {
                    onGoBackClick()
                }

                when (mErrorType) {
                    // In this case "yes" only dismisses the dialog. No listener is called.
                    DialogErrorType.DELETE_WORK -> {

                        imgcMonitoredInfoFragTooltip.visibility = View.VISIBLE
                        imgcMonitoredInfoFragTooltip.setImageResource(R.drawable.ic_bell_graph)

                        txtvYesDelete.setOnClickListener {
                            onWorkDeleteClick()
                        }
                        txtvYesDelete.text = resources.getString(R.string.txt_Yes_Delete_graph)
                        txtvNoGoBack.visibility = View.GONE
                    }
                    // In this case "yes" calls the EditListener with DELETE_NOT_WORK.
                    DialogErrorType.DELETE_NOT_WORK -> {

                        imgcMonitoredInfoFragTooltip.visibility = View.VISIBLE
                        imgcMonitoredInfoFragTooltip.setImageResource(R.drawable.ic_bell_graph)

                        txtvYesDelete.text = resources.getString(R.string.txt_edit_work_popup_for_edit)
                        txtvNoGoBack.visibility = View.GONE

                        txtvYesDelete.setOnClickListener {
                            onEditErrorClick()
                        }
                    }
                    else -> {
                        txtvYesDelete.setOnClickListener {
                            onEditDefaultClick()
                        }
                    }
                }
            } else {
                // In plain info mode both buttons keep their layout visibility. No click handler
                // is set, so only the close icon does anything.
                if (tooltipImageRes != 0) {
                    imgcMonitoredInfoFragTooltip.visibility = View.VISIBLE
                    imgcMonitoredInfoFragTooltip.setImageResource(tooltipImageRes)
                } else {
                    imgcMonitoredInfoFragTooltip.visibility = View.GONE
                }
            }
        }
    }

    private fun onCloseClick() {
        // dialog is null only when no dialog exists, so the safe call does nothing in that case.
        dialog?.dismiss()
    }

    private fun onDeleteNoGoBackClick() {
        mDeleteListener.onDelete()
    }

    private fun onDeleteYesDismissClick() {
        dialog?.dismiss()
    }

    private fun onCancelClick() {
        dialog?.dismiss()
    }

    private fun onDeleteClick() {
        mDeleteListener.onDelete()
    }

    private fun onGoBackClick() {
        dialog?.dismiss()
    }

    private fun onWorkDeleteClick() {
        dialog?.dismiss()
    }

    private fun onEditErrorClick() {
        // Forwards the stored error type unchanged. The receiver can tell which error dialog
        // produced the edit.
        mEditListener.onEdit(mErrorType)
    }

    private fun onEditDefaultClick() {
        mEditListener.onEdit(mErrorType)
    }
}
