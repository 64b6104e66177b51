/*
 * Carries the inline message's text and the colors the view applies to its arrow, button text and
 * background.
 */
package com.zalmeto.epswidgetlibrary.view.inlinemessage

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLInlineMessageModel(
        val title: String,
        val message: String,
        val bottomIconColor: Int,
        val bottomButtonTextColor: Int,
        val rootViewColor: Int,
) : WLDataModel
