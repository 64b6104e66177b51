/*
 * Lays out RecyclerView items in a vertical list and asks PdfUtils.helper how much extra
 * off-screen space to lay out; the constructor's context must be an Activity, or that cast throws.
 */
package com.zenrobex.pdfviewer.view

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrobex.pdfviewer.utils.PdfUtils

class ExtraSpaceLinearLayoutManager(private val context: Context) : LinearLayoutManager(context) {

    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        return PdfUtils.helper.getExtraLayoutSpace(context as Activity)
    }

}
