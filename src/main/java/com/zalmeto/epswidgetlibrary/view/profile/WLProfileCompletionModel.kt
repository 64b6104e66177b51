/*
 * Holds the values a profile completion card shows: an overall percentage, a monitored item count,
 * three named categories with percentages, and the progress ring color.
 */
package com.zalmeto.epswidgetlibrary.view.profile

import com.zalmeto.epswidgetlibrary.contract.WLDataModel
import com.zalmeto.epswidgetlibrary.theme.WLGlobalTheme

data class WLProfileCompletionModel(
    val profileCompletionPct: Int = 0,
    val itemsMonitored: Int = 0,
    val firstCategory: String = "",
    val firstCategoryPct: Int = 0,
    val secondCategory: String = "",
    val secondCategoryPct: Int = 0,
    val thirdCategory: String = "",
    val thirdCategoryPct: Int = 0,
    val profileProgressColor: Int = WLGlobalTheme.globalThemeData.primaryColor
) : WLDataModel
