/*
 * Shows a full-screen bottom sheet with a primary line, a secondary line and two actions, both of
 * which dismiss it. newInstance stores the texts and the optional callback in companion fields,
 * constructs the dialog and then clears the callback field. The texts are not cleared and are read
 * later, in onCreate, so the newest newInstance call made before showing sets them.
 */
package com.zalmeto.epswidgetlibrary.view.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.databinding.WidgetCompactBottomSheetBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

class WLCompactBottomSheetDialog(
    context: Context, @StyleRes theme: Int
) : BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDialog(this)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    lateinit var actionButton: LinearLayout

    /**
     * This is initialized during construction, which is why newInstance sets the companion
     * callback before constructing and can clear it right after. A dialog built with the plain
     * constructor once any newInstance call has returned gets null here.
     */
    private val actionClick: (() -> Unit)? = onActionButtonClick

    fun setupDialog(dialog: BottomSheetDialog) {
        setDismissWithAnimation(true)
        with(binding) {
            // The callback is taken from the companion when this dialog is constructed, so a later
            // newInstance call does not replace it. The dialog is dismissed first.
            llConfigAddEditBottomDialogAction.setOnClickListener {
                dialog.dismiss()
                actionClick?.invoke()
            }
            llConfigAddEditBottomDialogCancel.setOnClickListener {
                dialog.dismiss()
            }
            txtvCompactBottomSheetPrimary.text = primaryText
            txtvCompactBottomSheetSecondary.text = secondaryText
        }
    }

    private val binding: WidgetCompactBottomSheetBinding by ViewBindingDelegateForDialog(
        WidgetCompactBottomSheetBinding::class.java, this.context, this
    )

    companion object {
        var primaryText: String? = null
        var secondaryText: String? = null
        var onActionButtonClick: (() -> Unit)? = null

        fun newInstance(
            context: Context,
            primary: String,
            secondary: String,
            onActionButtonClick: (() -> Unit)? = null
        ): WLCompactBottomSheetDialog {

            primaryText = primary
            secondaryText = secondary
            this.onActionButtonClick = onActionButtonClick

            val dialog = WLCompactBottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
            // Clearing the field stops a dialog constructed directly later from capturing this
            // callback. This dialog already holds it in actionClick.
            this.onActionButtonClick = null
            return dialog
        }
    }
}
