/*
 * Extension functions that paint enrollment form fields and text views with the colours and fonts
 * of a Branding theme. The small TextView helpers each set one font, colour or spacing, and the
 * per-field functions combine them over the field's input, tooltip and error views. Each call
 * changes the views once and keeps no state, so it has to be run again on new or re-inflated views
 * and after the branding changes.
 */
package app.branding

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.Fragment
import app.enrollment.ui.BrandedConfigParameterField
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.fragments.PhoneVerificationMethodFragment
import com.vellania.imc.fragments.PhoneVerificationRemovalFragment
import com.fentara.enrollment.fields.CCNumberField
import com.fentara.enrollment.fields.CVVInputFormField
import com.fentara.enrollment.fields.CheckboxFormField
import com.fentara.enrollment.fields.CompactSwitchField
import com.fentara.enrollment.fields.DobField
import com.fentara.enrollment.fields.ExpirationField
import com.fentara.enrollment.fields.GroupedEditElement
import com.fentara.enrollment.fields.LargeRadioGroupFormField
import com.fentara.enrollment.fields.ListPopupFormField
import com.fentara.enrollment.fields.PasswordField
import com.fentara.enrollment.fields.RadioGroupFormField
import com.fentara.enrollment.fields.TextInputFormField

/**
 * Builds a two-entry list: checked views take the primary colour and all other views the secondary
 * colour, both with alpha forced to 255 so they are fully opaque. For example, a primary colour of
 * 0x80FF0000 becomes 0xFFFF0000.
 */
fun Branding.Theme.Colors.buildCheckedColorStateList(): ColorStateList {
    // mapOf keeps insertion order, and ColorStateList uses the first state set that matches; the
    // empty set matches every state, so it must stay last or the checked colour would never show.
    val states = mapOf(
        intArrayOf(android.R.attr.state_checked) to ColorUtils.setAlphaComponent(primaryColor(), 255),
        intArrayOf() to ColorUtils.setAlphaComponent(secondaryColor(), 255)
    )
    return ColorStateList(states.keys.toTypedArray(), states.values.toIntArray())
}

fun TextView.setBoldTypeface() {
    setTypeface(Typeface.DEFAULT_BOLD)
}

fun TextView.applyHeaderSmallFont(branding: Branding) {
    branding.theme.fonts.headerSmall().applyToText(this)
}

fun TextView.setLooseLineSpacing() {
    // Adds no extra spacing and multiplies the line height by 1.25.
    setLineSpacing(0f, 1.25f)
}

fun TextView.applyHeaderLargeStyle(branding: Branding) {
    setTextColor(branding.theme.colors.textColor())
    branding.theme.fonts.headerLargeReg().applyToText(this)
}

fun TextView.applySmallFont(branding: Branding) {
    branding.theme.fonts.smallFont().applyToText(this)
}

fun EditText.applyTextColor(branding: Branding) {
    // Sets both the branded text colour and the large header font, not only the colour.
    applyHeaderLargeStyle(branding)
}

fun CheckboxFormField.tintCheckBox(branding: Branding) {
    checkBox.buttonTintList = ColorStateList.valueOf(branding.theme.colors.primaryColor())
}

fun CCNumberField.tintCameraIcon(branding: Branding) {
    // SRC_ATOP paints the secondary colour only over the icon's visible pixels; if the field has
    // no camera icon, nothing happens.
    cameraIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        branding.theme.colors.secondaryColor(), BlendModeCompat.SRC_ATOP
    )
}

fun CVVInputFormField.brandCvvField(branding: Branding) {
    inputEditText.applyTextColor(branding)
    tooltipView.applySmallFont(branding)
    errorTextView.applyHeaderSmallFont(branding)
}

fun DobField.brandDobField(branding: Branding) {
    inputEditText.applyTextColor(branding)
    errorTextView.applyHeaderSmallFont(branding)
}

fun ExpirationField.brandExpirationField(branding: Branding) {
    inputEditText.applyTextColor(branding)
    errorTextView.applyHeaderSmallFont(branding)
}

fun GroupedEditElement.brandGroupedEdit(branding: Branding) {
    hint.setTextColor(branding.theme.colors.textColor())
    top_line.setTextColor(branding.theme.colors.textColor())
    bottom_line.setTextColor(branding.theme.colors.textColor())
}

fun ListPopupFormField.brandListPopupField(branding: Branding) {
    inputEditText.applyHeaderLargeStyle(branding)
    tooltipView.applySmallFont(branding)
    errorTextView.applyHeaderSmallFont(branding)
}

fun PasswordField.brandPasswordField(branding: Branding) {
    // Visibility toggling is allowed only for a positive enableShowPassword; zero or a negative
    // value turns it off.
    allowPasswordVisibilityToggling(branding.enableShowPassword > 0)
}

fun LargeRadioGroupFormField.brandLargeRadioGroup(branding: Branding, baseFragment: Fragment) {
    // The upper bound is inclusive; getChildAt returns null past the last child.
    for (index in 0..radioGroup.childCount) {
        val radioButton = radioGroup.getChildAt(index) as? AppCompatRadioButton
        radioButton?.let {
            // Large radio groups tint the compound drawable rather than the radio button itself,
            // unlike brandRadioGroup.
            it.compoundDrawableTintList = branding.theme?.colors?.buildCheckedColorStateList()
        }

        radioButton?.applyHeaderLargeStyle(branding)
        // Runs after the header style so these tweaks are applied last; removal screens get bold
        // text, method screens get looser lines, and any other fragment gets neither.
        when (baseFragment) {
            is PhoneVerificationRemovalFragment -> radioButton?.setBoldTypeface()
            is PhoneVerificationMethodFragment -> radioButton?.setLooseLineSpacing()
        }
    }
    // When no view with this id exists, the alert background is skipped.
    inputView.findViewById<View>(R.id.checkbox_container)?.setBackgroundColor(branding.theme.colors.alert())
    errorView.applyHeaderSmallFont(branding)
    tooltipView.applySmallFont(branding)
}

fun RadioGroupFormField.brandRadioGroup(branding: Branding) {
    // The upper bound is inclusive; getChildAt returns null past the last child.
    for (index in 0..radioGroup.childCount) {
        val radioButton = radioGroup.getChildAt(index) as? AppCompatRadioButton
        radioButton?.let {
            // The tint goes through CompoundButtonCompat, which also covers API levels without the
            // platform setter.
            CompoundButtonCompat.setButtonTintList(it, branding.theme?.colors?.buildCheckedColorStateList())
        }

        radioButton?.applyHeaderLargeStyle(branding)
    }
    inputView.findViewById<View>(R.id.checkbox_container)?.setBackgroundColor(branding.theme.colors.alert())
    errorView.applyHeaderSmallFont(branding)
    tooltipView.applySmallFont(branding)
}

fun CompactSwitchField.brandCompactSwitch(branding: Branding) {
    // Compact switches keep their default styling.
}

fun BrandedConfigParameterField.brandEditField(branding: Branding) {
    inputEditText.applyTextColor(branding)
    tooltipView.applySmallFont(branding)
    errorTextView.applyHeaderSmallFont(branding)
}

fun TextInputFormField.brandTextInputField(branding: Branding) {
    inputEditText.applyTextColor(branding)
    tooltipView.applySmallFont(branding)
    errorTextView.applyHeaderSmallFont(branding)
}
