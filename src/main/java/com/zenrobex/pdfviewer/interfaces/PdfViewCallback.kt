package com.zenrobex.pdfviewer.interfaces

import java.io.File

/**
 * Told by PageLoader when the PDF file is ready to show, or why it could not be made.
 */
interface PdfViewCallback {
    fun onFileReady(file: File)
    fun onError(e: Exception)
}
