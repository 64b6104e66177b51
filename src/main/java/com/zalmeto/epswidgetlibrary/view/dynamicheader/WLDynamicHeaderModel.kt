/*
 * Immutable header data with primary and action text and a view type, defaulting to empty text and
 * WELCOME.
 */
package com.zalmeto.epswidgetlibrary.view.dynamicheader

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLDynamicHeaderModel(
    val primaryText: String = "",
    val actionText: String = "",
    val type: WLDynamicHeaderViewType = WLDynamicHeaderViewType.WELCOME
) : WLDataModel
