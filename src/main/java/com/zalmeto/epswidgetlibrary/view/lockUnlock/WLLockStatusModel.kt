/*
 * Holds the status string that WLLockStatusView shows and compares with Locked.
 */
package com.zalmeto.epswidgetlibrary.view.lockUnlock

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLLockStatusModel(
    val status: String
): WLDataModel
