/*
 * Shows a PDF file inside a given ViewGroup. The Builder collects quality, zoom and the PdfView,
 * configures that view and hands it to a new PdfViewer. openPage passes the context, this viewer
 * as callback and the page number to PageLoader.open. When onFileReady arrives, the viewer
 * switches to the UI thread, attaches the view to the root and calls setup with the file. The
 * root's context must be an Activity for that switch to work.
 */
package app.pdf

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenrobex.pdfviewer.view.PdfViewerRecyclerView
import java.io.File
import com.zenrobex.pdfviewer.loader.PageLoader
import com.zenrobex.pdfviewer.interfaces.OnPageChangedListener
import com.zenrobex.pdfviewer.interfaces.PdfView
import com.zenrobex.pdfviewer.interfaces.PdfViewCallback
import com.zenrobex.pdfviewer.quality.PdfQuality

class PdfViewer private constructor(private val root: ViewGroup) : PdfViewCallback {

    private var context = root.context
    /**
     * This is lateinit because it is assigned only by Builder.build, the sole caller of the
     * private constructor.
     */
    private lateinit var pdfView: PdfView
    private var onPageChangedListener: OnPageChangedListener? = null

    fun openPage(page: Int) {
        PageLoader.open(context, this, page)
    }

    override fun onFileReady(file: File) {
        showFileOnUi(file)
    }

    override fun onError(e: Exception) = Unit

    private fun showFileOnUi(file: File) {
        (context as Activity).runOnUiThread { loadFile(file) }
    }

    private fun loadFile(file: File) {
        try {
            val view = pdfView
            root.addView(view as View)
            view.setup(file)
        } catch (e: Exception) {
        }
    }

    class Builder(private val rootView: View) {
        private var context: Context = rootView.context
        private var pdfView: PdfView = PdfViewerRecyclerView(context)
        private var quality: PdfQuality = PdfQuality.QUALITY_1080
        /**
         * maxZoom has no setter, so every build passes 3.
         */
        private var maxZoom = 3f
        private var zoomEnabled = true

        fun build(): PdfViewer {
            // The apply block runs on the new viewer, so this@Builder is needed to reach the
            // builder's own pdfView, which shares its name with the viewer's field.
            return PdfViewer(rootView as ViewGroup).apply {
                this@Builder.pdfView.setQuality(quality.value)
                this@Builder.pdfView.setZoomEnabled(zoomEnabled)
                this@Builder.pdfView.setMaxZoom(maxZoom)
                this@Builder.pdfView.setOnPageChangedListener(null)
                onPageChangedListener = null
                pdfView = this@Builder.pdfView
            }
        }


        fun setQuality(quality: PdfQuality): Builder = this.apply {
            this.quality = quality
        }

        fun setZoomEnabled(zoomEnabled: Boolean): Builder = this.apply {
            this.zoomEnabled = zoomEnabled
        }

        fun setPdfView(pdfView: PdfView): Builder = this.apply {
            this.pdfView = pdfView
        }

    }

}
