package com.zenrobex.pdfviewer.interfaces

import java.io.File

/**
 * A view that shows a PDF file; PdfViewer configures it and hands it the file to show.
 */
interface PdfView {
    fun setup(file: File)
    fun setOnPageChangedListener(onPageChangedListener: OnPageChangedListener?)
    fun setZoomEnabled(value: Boolean)
    fun setMaxZoom(value: Float)
    fun setQuality(value: Int)
}
