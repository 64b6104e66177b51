package com.zalmeto.epswidgetlibrary.view.alerts.critical

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

/**
 * Represents the critical alert data to be displayed by [WLCriticalAlertView].
 *
 * @property alertCount Number of alerts received.
 */
data class WLCriticalAlertModel(
    val alertCount: Int = 0
) : WLDataModel
