package com.zenrobex.pdfviewer.loader

import android.content.Context
import com.zenrobex.pdfviewer.interfaces.PdfViewCallback
import java.io.File

/**
 * Copies a raw PDF resource to the cache directory off the UI thread and hands the file to the callback.
 */
object PageLoader {

    fun open(context: Context, callback: PdfViewCallback, rawResId: Int) {
        Thread {
            try {
                val file = File(context.cacheDir, context.resources.getResourceEntryName(rawResId) + ".pdf")
                context.resources.openRawResource(rawResId).use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                callback.onFileReady(file)
            } catch (e: Exception) {
                callback.onError(e)
            }
        }.start()
    }
}
