/*
 * Carries a credit score widget's data: a title defaulting to "Credit Score", an optional icon and
 * the list of score items.
 */
package com.zalmeto.epswidgetlibrary.view.creditscore

import android.graphics.drawable.Drawable
import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLCreditScoreModel(val title: String = "Credit Score",
                              val icon: Drawable? = null,
                              val items: ArrayList<WLCreditScoreItem> = arrayListOf()
                             ) : WLDataModel
