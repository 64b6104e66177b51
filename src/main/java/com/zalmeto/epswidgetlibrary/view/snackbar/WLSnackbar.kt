/*
 * Builds a custom bottom bar whose content is an inflated WLSnackbarView holding text, an action
 * button, an icon and a coloured card. make finds a parent, inflates the layout, wraps it in a
 * WLSnackbar and runs the setters in turn. Every setter writes through the content view's binding,
 * so the bar can also be changed after make returns.
 */
package com.zalmeto.epswidgetlibrary.view.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.databinding.WidgetSnackbarBinding
import com.zalmeto.epswidgetlibrary.databinding.WidgetSnackbarViewBinding
import com.zalmeto.epswidgetlibrary.utils.findSuitableParent
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The content view is passed twice: once as the bar's content and once as its ContentViewCallback.
 */
class WLSnackbar(parent: ViewGroup, content: WLSnackbarView) :
    BaseTransientBottomBar<WLSnackbar?>(parent, content, content) {

    private val snackbarViewBinding: WidgetSnackbarViewBinding = content.binding

    init {
        // Clears the container's own background and padding so only the card inside the content
        // view shows.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    fun setAction(onTapAction: () -> Unit) {
        snackbarViewBinding.btnWLSnackbarAction.setOnClickListener {
            onTapAction.invoke()
        }
    }

    fun setActionLabel(label: CharSequence) {
        // A blank label (empty or whitespace only) sets the button to GONE; any other label
        // becomes its text and leaves its visibility as it is.
        if (label.isBlank()) {
            snackbarViewBinding.btnWLSnackbarAction.visibility = View.GONE
        } else {
            snackbarViewBinding.btnWLSnackbarAction.text = label
        }
    }

    fun setActionLabelBtnBackground(drawableID: Int) {
        snackbarViewBinding.btnWLSnackbarAction.setBackgroundResource(drawableID)
    }

    fun setBackgroundColor(color: Int) {
        snackbarViewBinding.cvWLSnackbar.setCardBackgroundColor(color)
    }

    fun setIcon(icon: Int) {
        snackbarViewBinding.imgvWLSnackbarIcon.setImageResource(icon)
    }

    fun setText(text: CharSequence): WLSnackbar {
        snackbarViewBinding.txtvWLSnackbarText.text = text
        return this
    }

    companion object {
        fun make(
            view: View,
            text: CharSequence,
            actionLabel: CharSequence,
            @DrawableRes icon: Int = R.drawable.ic_check,
            @ColorInt color: Int = view.context.resources.getColor(R.color.green100, null),
            action: (() -> Unit)? = null
        ): WLSnackbar {
            // If findSuitableParent returns null, make throws IllegalArgumentException.
            val parent =
                findSuitableParent(view) ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            val inflater = LayoutInflater.from(view.context)
            // Inflated against the parent for its layout params but not attached to it; the root
            // of widget_snackbar must be a WLSnackbarView, or the cast throws ClassCastException.
            val choreographyBinding =
                WidgetSnackbarBinding.bind(
                    inflater.inflate(
                        R.layout.widget_snackbar,
                        parent,
                        false
                    ) as WLSnackbarView
                )
            val snackbarView = choreographyBinding.root
            val snackbar = WLSnackbar(parent, snackbarView)
            snackbar.setText(text)
            snackbar.setActionLabel(actionLabel)
            // Resource id 0 removes the button's background drawable.
            snackbar.setActionLabelBtnBackground(0)
            snackbar.setIcon(icon)
            snackbar.setBackgroundColor(color)
            // A click listener is set even when action is null, in which case tapping the button
            // does nothing.
            snackbar.setAction { action?.invoke() }
            return snackbar
        }
    }
}
