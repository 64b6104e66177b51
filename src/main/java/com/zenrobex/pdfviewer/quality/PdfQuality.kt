package com.zenrobex.pdfviewer.quality

/**
 * Width in pixels at which the pages are rendered.
 */
enum class PdfQuality(val value: Int) {
    QUALITY_1080(1080),
    QUALITY_1440(1440)
}
