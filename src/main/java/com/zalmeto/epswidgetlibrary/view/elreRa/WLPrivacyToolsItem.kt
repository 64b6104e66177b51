/*
 * Wraps a single item name as a widget data model.
 */
package com.zalmeto.epswidgetlibrary.view.elreRa

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLPrivacyToolsItem(val itemName: String) : WLDataModel
