/*
 * Builds a full-screen bottom sheet with a title, a description and a submit button. newInstance
 * writes the texts into companion fields and then constructs the dialog. Every instance shares
 * those fields and reads them only in onCreate, so a second newInstance call made before the first
 * dialog is shown changes what the first dialog displays.
 */
package com.zalmeto.epswidgetlibrary.view.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.databinding.BottomSheetBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

class WLBottomSheetDialog(
    context: Context, @StyleRes theme: Int
) : BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDialog(this)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    /**
     * Both buttons call cancel rather than dismiss, so a cancel listener set on the dialog runs
     * for either tap. A null companion text falls back to "Submit" for the button and to an empty
     * description.
     */
    fun setupDialog(dialog: BottomSheetDialog) {
        setDismissWithAnimation(true)
        with(binding) {
            root.setBackgroundColor(
                context.resources.getColor(
                    android.R.color.transparent
                )
            )
            closeBtn.setOnClickListener {
                cancel()
            }
            submitBtn.setOnClickListener {
                cancel()
            }
            submitBtn.text = Companion.buttonText ?: "Submit"
            description.text = Companion.description ?: ""
            title.text = Companion.title
        }
    }

    private val binding: BottomSheetBinding by ViewBindingDelegateForDialog(
        BottomSheetBinding::class.java, this.context, this
    )

    companion object {

        var description: String? = null
        var buttonText: String? = null
        var title: String? = null

        fun newInstance(
            context: Context,
            title: String,
            buttonText: String,
            description: String
        ): WLBottomSheetDialog {

            this.buttonText = buttonText
            this.description = description
            this.title = title

            return WLBottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        }
    }
}
