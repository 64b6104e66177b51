package com.zenrobex.pdfviewer.utils

import android.app.Activity
import android.graphics.Point

/**
 * Screen measures for laying out the pages.
 */
class PdfUtils {

    fun getScreenSize(activity: Activity): Point {
        val metrics = activity.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * One screen height beyond the visible area, so the next page is laid out before it scrolls in.
     */
    fun getExtraLayoutSpace(activity: Activity): Int = getScreenSize(activity).y

    companion object {
        val helper = PdfUtils()
    }
}
