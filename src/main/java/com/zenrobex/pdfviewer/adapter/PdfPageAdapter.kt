/*
 * Base adapter that holds the shared PdfDocumentSource and screen size. setSource must be called
 * before any pages appear, because the item count stays 0 while source is null.
 */
package com.zenrobex.pdfviewer.adapter

import android.graphics.Point
import androidx.recyclerview.widget.RecyclerView
import com.zenrobex.pdfviewer.document.PdfDocumentSource

/**
 * An adapter of the pages of one PDF document.
 */
abstract class PdfPageAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    protected var source: PdfDocumentSource? = null
    protected var screenSize = Point()

    fun setSource(source: PdfDocumentSource, screenSize: Point) {
        this.source = source
        this.screenSize = screenSize
    }

    override fun getItemCount(): Int = source?.pageCount ?: 0

    /**
     * Does nothing if no source was set.
     */
    fun close() {
        source?.close()
    }
}
