/*
 * Wraps the score factor item list that WLScoreFactorsView receives in updateData.
 */
package com.zalmeto.epswidgetlibrary.view.scorefactors

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

import java.util.ArrayList

data class WLScoreFactorsModel(
    val items: ArrayList<WLScoreFactorsItem> = arrayListOf()
) : WLDataModel
