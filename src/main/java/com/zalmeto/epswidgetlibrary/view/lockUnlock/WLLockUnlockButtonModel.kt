/*
 * Carries the lock status string that WLLockUnlockButton shows and branches on.
 */
package com.zalmeto.epswidgetlibrary.view.lockUnlock

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLLockUnlockButtonModel(
    val lockStatus: String
): WLDataModel
