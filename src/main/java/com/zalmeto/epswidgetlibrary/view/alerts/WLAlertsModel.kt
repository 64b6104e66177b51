package com.zalmeto.epswidgetlibrary.view.alerts

import android.graphics.drawable.Drawable
import com.zalmeto.epswidgetlibrary.contract.WLDataModel
import java.util.ArrayList

/**
 *  This class holds the alert details: the alert icon and the list of alert items
 *
 *  @param icon drawable of the alert icon
 *  @param items List of alert items
 *
 * */

data class WLAlertsModel(
    val icon: Drawable? = null,
    val items: ArrayList<WLAlertsItem> = arrayListOf()
) : WLDataModel
