/*
 * Text field that masks its input and puts an eye icon at its right edge; tapping the icon
 * switches between masked and plain text. onCreateView sets up the masked state and the touch
 * listener. isPasswordVisible records the active state, and true means masked with the eye-off
 * icon. allowPasswordVisibilityToggling(false) removes the icon, and after that the listener
 * ignores touches.
 */
package com.fentara.enrollment.fields

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.fentara.R as AppResources
import com.fentara.dto.EnrollmentElement

import androidx.appcompat.content.res.AppCompatResources

/**
 * Renders a password input field with a showHide feature
 */
open class PasswordField(element: EnrollmentElement) : TextInputFormField(element) {

    /**
     * flag need for show or hide password
     */
    var isPasswordVisible = true

    override fun onCreateView(context: Context): LinearLayout {
        val ll = super.onCreateView(context)
        val hideDrawable = AppCompatResources.getDrawable(context, AppResources.drawable.ic_a_icon_24_px_eye_off_24_px)
        val showDrawable = AppCompatResources.getDrawable(context, AppResources.drawable.ic_a_icon_24_px_eye_24_px)
        inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Starts masked with the eye-off icon, which matches the initial true of
        // isPasswordVisible.
        showPassIcon(hideDrawable) //add hide password icon in the first place
        setPasswordDrawableListener(hideDrawable, showDrawable)
        return ll
    }

    //region methods
    /**
     * method set icons
     *
     * @param drawable   icon to set
     */
    private fun setIcon(drawable: Drawable?) {
        // Moves the cursor to the end of the text before the icon is swapped.
        inputEditText.setSelection(inputEditText.text.length)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size; without this the icon would not show.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        inputEditText.setCompoundDrawables(null, null, drawable, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setPasswordDrawableListener(hideDrawable: Drawable?, showDrawable: Drawable?) {
        inputEditText.setOnTouchListener(View.OnTouchListener { _, event ->
            //check if no icon
            if (inputEditText.compoundDrawables[2] == null) {
                return@OnTouchListener false
            }
            //check if not action up
            if (event.action != MotionEvent.ACTION_UP) {
                return@OnTouchListener false
            }
            hideDrawable?.let {
                // The hit area is an icon-wide strip inside the right padding. For example, width
                // 300, padding 16 and icon 24 give x > 260.
                if (event.x > (inputEditText.width - inputEditText.paddingRight - it.intrinsicWidth)) {
                    if (isPasswordVisible) {
                        isPasswordVisible = false
                        hidePassIcon(showDrawable)
                    } else {
                        isPasswordVisible = true
                        showPassIcon(hideDrawable)
                    }
                }
            }
            // Returns false in every case, so the text view still handles the touch itself.
            return@OnTouchListener false
        })
    }

    fun allowPasswordVisibilityToggling(allow: Boolean) {
        if (!allow) {
            inputEditText.setCompoundDrawables(null, null, null, null)
        }
    }

    fun hidePassIcon(drawable: Drawable?) {
        // Shows the text unmasked.
        inputEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        setIcon(drawable)
    }

    fun showPassIcon(drawable: Drawable?) {
        inputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
        setIcon(drawable)
    }
    //endregion methods
}
