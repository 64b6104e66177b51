/*
 * Holds one score factor: its name, display value, and positive-or-negative flag.
 */
package com.zalmeto.epswidgetlibrary.view.scorefactors

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLScoreFactorsItem(
    val factorName: String,
    val isPositive: Boolean,
    val value: String
) : WLDataModel
