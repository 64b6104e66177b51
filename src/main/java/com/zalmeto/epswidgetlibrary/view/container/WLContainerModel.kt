package com.zalmeto.epswidgetlibrary.view.container

import android.graphics.drawable.Drawable
import com.zalmeto.epswidgetlibrary.contract.WLDataModel
import com.zalmeto.epswidgetlibrary.theme.WLGlobalTheme

/**
 * Container Model Class
 * @property icon - (Optional) default to "". Name of a predefined Drawable resource shown as the container icon.
 * @property title - (Optional) default to "". The top section is not displayed when both `title` and `icon` are empty
 * @property disclaimer - (Optional) default to "". Disclaimer text
 * @property bottomButton - (Optional) default to "". Text of the bottom button
 * @property bottomButtonIcon - (Optional) default to "". Name of a predefined Drawable resource shown next to `bottomButton`.
 * @property bottomButtonType - (Optional) default to null. Hides the bottom view when null. Decides whether `bottomButtonIcon` is displayed at the left end or the right end of `bottomButton`
 * @property bottomButtonActionType - (Optional) default to null. The bottom button is hidden when null, otherwise it is clickable.
 * @property bottomButtonColor - (Optional) default to the global theme's primary color
 * @property bnplTitle - (Optional) default to "". Disclosure title, shown only when `bnplDetail` is set as well
 * @property bnplDetail - (Optional) default to "". Disclosure detail, shown only when `bnplTitle` is set as well
 */
class WLContainerModel(
    val icon: String = "",
    val title: String = "",
    val disclaimer: String = "",
    val bottomButton: String = "",
    val bottomButtonIcon: String = "",
    val bottomButtonType: WLContainerButtonType? = null,
    val bottomButtonActionType: WLContainerActionType? = null,
    val bottomButtonColor: Int = WLGlobalTheme.globalThemeData.primaryColor,
    val bnplTitle: String = "",
    val bnplDetail: String = "",
    val headerText: String? = null,
    val popUpDescriptionOne: String? = null,
    val popUpCallToActionTextOne: String? = null,
    val popUpDestinationUrlOne: String? = null,
    val popUpDescriptionTwo: String? = null,
    val popUpCallToActionTextTwo: String? = null,
    val popUpDestinationUrlTwo: String? = null,
    val iconImage: Drawable? = null
) : WLDataModel
