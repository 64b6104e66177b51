package com.zenrobex.pdfviewer.interfaces

/**
 * Listener of the page shown by a PdfView.
 */
interface OnPageChangedListener
