package com.zenrobex.pdfviewer.document

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * The pages of a PDF file, rendered with PdfRenderer at the given width in pixels.
 */
class PdfDocumentSource(file: File, private val quality: Int) {

    private val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))

    val pageCount: Int
        get() = renderer.pageCount

    /** Height over width of the page. */
    fun pageRatio(index: Int): Float = synchronized(renderer) {
        renderer.openPage(index).use { it.height.toFloat() / it.width }
    }

    fun renderPage(index: Int): Bitmap = synchronized(renderer) {
        renderer.openPage(index).use { page ->
            val width = if (quality > 0) quality else page.width
            val bitmap = Bitmap.createBitmap(width, (width.toFloat() * page.height / page.width).toInt(), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }
    }

    /** Closes the renderer, which closes the file descriptor it was given. */
    fun close() = renderer.close()
}
