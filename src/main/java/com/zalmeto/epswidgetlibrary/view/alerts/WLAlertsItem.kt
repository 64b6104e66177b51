package com.zalmeto.epswidgetlibrary.view.alerts

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

/**
 *  This class is used to pass the alert details to the recycler adapter,
 *  We are binding the data to the list of views from this class contents
 *
 * @param title Title of the alert
 * @param message Message of the incoming alert
 *
 * */

data class WLAlertsItem(
    val title: String = "",
    val message: String = ""
) : WLDataModel
