/*
 * Carries the service names that decide which tool cards appear.
 */
package com.zalmeto.epswidgetlibrary.view.elreRa

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLPrivacyToolsModel(
    val services: List<String>
) : WLDataModel
