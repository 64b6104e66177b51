/*
 * Shows a PDF packaged as a raw resource and lets the user share it. onCreate reads the resource
 * id from the intent and copies that raw PDF into a pdf folder under the app's external files
 * directory. It records a FileProvider content URI for the copy, and the share button later hands
 * the collected URIs to a system chooser. The viewer is built on a recycler-based view with zoom
 * enabled, and applyBranding tints the status bar and toolbar with the theme's primary color.
 */
package com.vellania.imc.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import app.alerts.FallbackPresenter
import app.enrollment.ui.ActivityViewBindingDelegate
import app.pdf.PdfViewer
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityPdfViewerBinding
import com.zenrobex.pdfviewer.view.PdfViewerRecyclerView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import com.zenrobex.pdfviewer.quality.PdfQuality

/**
 * A class that shows PDF Viewer.
 */
class PdfViewerActivity : Hilt_PdfViewerActivity() {

    @Inject
    lateinit var mPresenter: FallbackPresenter

    private val pdfViewerBinding by ActivityViewBindingDelegate(this, ActivityPdfViewerBinding::inflate)

    /**
     * Entry name of the raw PDF resource, used as the base of the copied file's name.
     */
    private var resourceName: String = ""
    private val fileNames = arrayListOf<String>()
    /**
     * Content URIs of copied PDFs, filled by copyRawPdf and read when the share button is tapped.
     */
    private val shareUris = arrayListOf<Uri>()

    override fun initScreen() {
        mPresenter.attachView(this)
    }

    override fun showLoading() { }

    /**
     * Builds the folder path from the external files directory and creates the folder if it does
     * not exist; mkdir creates only the last path level.
     */
    private fun getPdfDirectory(): File {
        val path = "${
            getExternalFilesDir(null)?.absolutePath
        }pdf"
        return File(path).also {
            if (!it.exists()) it.mkdir()
        }
    }

    /**
     * Builds a share intent of type application/pdf with one stream per URI and opens a chooser.
     * Read-URI permission is added so the receiving app can open the content URIs.
     */
    private fun sharePdfs(uris: ArrayList<Uri>) {
        val builder = ShareCompat.IntentBuilder.from(this)
            .setType("application/pdf")
        uris.forEach {
            if (it != null)
                builder.addStream(it)
        }
        builder.setChooserTitle("Select App to share your file with")
        val intent = builder.intent
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(builder.createChooserIntent())
    }

    /**
     * Resolves the raw resource by name and streams it in chunks of up to 2 MB into <name>.pdf in
     * the PDF folder. The finally block then records the file's content URI and name. I/O errors
     * are logged under pdfViewerTag and are not rethrown.
     */
    private fun copyRawPdf(assetName: String) {
        try {
            val rawId = resources.getIdentifier(
                assetName,
                "raw",
                packageName
            )
            val inputStream: InputStream = this.resources.openRawResource(rawId)
            val pdfFile = File(getPdfDirectory(), "$assetName.pdf")
            val outputStream: OutputStream = try {
                FileOutputStream(pdfFile)
            } catch (e: IOException) {
                inputStream.close()
                throw e
            }
            val buffer = ByteArray(1024 * 1024 * 2 // two MB
            )
            try {
                var read: Int

                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the bytes actually read.
                while (inputStream.read(buffer).also { read = it } > 0) {
                    outputStream.write(buffer, 0, read)
                }
            } finally {
                inputStream.close()
                outputStream.close()
                val uri = FileProvider.getUriForFile(
                    this,
                    "${application.packageName}.fileprovider",
                    pdfFile
                )
                shareUris.add(uri)
                fileNames.add("$assetName.pdf")
            }
        } catch (e: IOException) {
            Log.e(pdfViewerTag, e.stackTraceToString())
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the slide-in applies as this activity opens.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        super.onCreate(savedInstanceState)

        // The PDF_RES_ID extra is required, because casting a missing extra to Int throws. Its
        // entry name names the copy, e.g. a raw resource named terms becomes terms.pdf.
        val resId = (intent.extras?.get("PDF_RES_ID")) as Int
        resourceName = resources.getResourceEntryName(resId)
        copyRawPdf(resourceName)

        with(pdfViewerBinding) {
            tbPdfViewer.setNavigationOnClickListener { onBackPressed() }
            ivSharePdf.setOnClickListener { sharePdfs(shareUris) }
            txtvPdfViewerTitle.text = getString(R.string.pdf_viewer)

            // The viewer is placed in flPdfViewer, with zoom on and pages rendered at the
            // QUALITY_1440 setting.
            val pdfViewer = PdfViewer.Builder(flPdfViewer)
                .setPdfView(PdfViewerRecyclerView(this@PdfViewerActivity))
                .setZoomEnabled(true)
                .setQuality(PdfQuality.QUALITY_1440)
                .build()
            pdfViewer.openPage(intent.getIntExtra(PDF_RES_ID, 0))
        }
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        val themeColor = branding.theme.colors.primaryColor()
        window.apply {
            // The translucent flag is cleared and system bar background drawing is turned on
            // because statusBarColor takes effect only with those window flags.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = themeColor
        }
        with(pdfViewerBinding.tbPdfViewer) {
            background = ColorDrawable(themeColor)
            navigationIcon?.setTint(branding.theme.colors.headerFont())
        }
    }

    companion object {
        /**
         * Intent extra key that carries the raw resource id of the PDF to show.
         */
        const val PDF_RES_ID = "PDF_RES_ID"
        private const val pdfViewerTag = "PdfViewerActivityTag"
    }
}
