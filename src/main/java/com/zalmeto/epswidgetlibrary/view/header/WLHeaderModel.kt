/*
 * Holds header data; WLHeaderView shows only its message, in bold.
 */
package com.zalmeto.epswidgetlibrary.view.header

import androidx.annotation.Keep
import com.zalmeto.epswidgetlibrary.contract.WLDataModel

@Keep
data class WLHeaderModel(
    val name: String,
    val message: String,
) : WLDataModel
