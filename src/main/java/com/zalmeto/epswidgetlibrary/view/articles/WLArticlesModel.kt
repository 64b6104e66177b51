package com.zalmeto.epswidgetlibrary.view.articles

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

/**
 * Data model class that wraps the list of articles items
 */
data class WLArticlesModel(val items: List<WLArticlesItem> = emptyList()) : WLDataModel
