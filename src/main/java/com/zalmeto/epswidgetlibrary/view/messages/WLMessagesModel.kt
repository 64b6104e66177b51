/*
 * Carries a title and a list of message strings to the messages widget.
 */
package com.zalmeto.epswidgetlibrary.view.messages

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLMessagesModel(
    val title: String = "No Messages",
    val messages: ArrayList<String> = ArrayList()) : WLDataModel
