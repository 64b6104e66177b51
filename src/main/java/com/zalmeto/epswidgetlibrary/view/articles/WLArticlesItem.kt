package com.zalmeto.epswidgetlibrary.view.articles

import android.graphics.drawable.Drawable

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

/**
 * Data model class for articles items
 */
data class WLArticlesItem(
    val articleCenterTitle: String,
    val articleCenterContent: String,
    val articleImage: Drawable
) : WLDataModel
