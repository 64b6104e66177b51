/*
 * Input for an identity-monitoring widget: a title, lists of active and inactive service names,
 * and a bar colour that falls back to the global theme's primary colour when none is given.
 */
package com.zalmeto.epswidgetlibrary.view.identity.monitoring

import androidx.annotation.Keep
import com.zalmeto.epswidgetlibrary.contract.WLDataModel
import com.zalmeto.epswidgetlibrary.theme.WLGlobalTheme

@Keep
data class WLIdentityMonitoringModel(
    val title: String = "",
    val activeServices: List<String>,
    val inactiveServices: List<String>,
    val progressBarColor: Int = WLGlobalTheme.globalThemeData.primaryColor
) : WLDataModel
