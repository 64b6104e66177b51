package com.zalmeto.epswidgetlibrary.view.button

import android.view.View
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLDataModel

/**
 * The alias lets callers pass a plain View.OnClickListener. In the model, icon is a drawable name
 * resolved at runtime, and backgroundColor holds a drawable resource id. The -1 colours are passed
 * as-is to setTextColor and setTint.
 */
typealias WLOnClickListener = View.OnClickListener

/**
 * A WLDataModel implementation for initializing the data for the Button
 * You can use this model for the initial setup and styling of the button view
 *
 * @param text the text that appears in the view
 * @param textColor color for the text in the button. -1 by default for default color
 * @param icon the icon that appears in the view
 * @param iconColor icon color. -1 by default for default color
 * @param iconType icon position. Can be WLButtonIconType.LEFT, WLButtonIconType.RIGHT or null. This is only applicable when an icon is included in the view
 * @param backgroundColor background color for the button. Default is default_rounded_corners
 * @param isEnabled a boolean to say whether the button is enabled or not.
 * @param onClickListener a lambda expression view on click listener for the button. Required argument
 */
data class WLButtonModel(
    val text: String = "",
    val textColor: Int = -1,
    val icon: String = "",
    val iconColor: Int = -1,
    val iconType: WLButtonIconType? = null,
    val backgroundColor: Int = R.drawable.default_rounded_corners,
    val isEnabled: Boolean = true,
    val onClickListener: WLOnClickListener
) : WLDataModel
