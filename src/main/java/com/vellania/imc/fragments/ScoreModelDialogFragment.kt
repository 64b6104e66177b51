/*
 * Shows a title and body in a dialog that a tap outside does not close; a close icon dismisses it.
 * newInstance stores the title and body on the instance, and onViewCreated later copies both into
 * the views in Roboto Regular. mTitle is lateinit, so a fragment built without the factory throws
 * when its view is created. Hilt injects through the generated base class.
 */
package com.vellania.imc.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.DialogFragment
import com.vellania.imc.R
import com.vellania.imc.databinding.FragmentScoreModelInfoDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding

@AndroidEntryPoint
class ScoreModelDialogFragment : Hilt_ScoreModelDialogFragment(R.layout.fragment_score_model_info_dialog) {

    private val binding by viewBinding(FragmentScoreModelInfoDialogBinding::bind)

    private lateinit var mTitle: SpannableString
    /**
     * Defaults to empty, so a missing body shows a blank view rather than failing like mTitle.
     */
    private var body = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Only the close icon wired in onViewCreated dismisses the dialog this way.
            setCanceledOnTouchOutside(false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before onCreateDialog builds the dialog, so the untitled style and
        // ScoreModelTheme take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ScoreModelTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // dialog is null when the fragment is not shown as a dialog, and then the click does
            // nothing.
            imgcScoreModelFragClose.setOnClickListener { dialog?.dismiss() }

            txtvScoreModelFragTitle.text = mTitle
            txtvScoreModelFragTitle.typeface = AppFonts.robotoRegular

            txtvScoreModelFragBody.text = body
            txtvScoreModelFragBody.typeface = AppFonts.robotoRegular
        }
    }

    companion object ScoreModelFactory {
        fun newInstance(title: SpannableString, body: String): ScoreModelDialogFragment {
            val fragment = ScoreModelDialogFragment()
            fragment.mTitle = title
            fragment.body = body
            return fragment
        }
    }
}
