/*
 * Turns one article into an item view whose body is a WebView showing generated HTML. The
 * constructor inflates the layout binding and keeps references to its views. bind then resolves
 * the article's image, embeds it inline as base64 PNG data, appends the title, optional subtitle
 * and content, and loads the result. Callers obtain the inflated view through getRoot2.
 */
package article

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.enrollment.ui.AppFonts

import com.vellania.imc.R
import com.vellania.imc.api.dto.Article
import com.vellania.imc.databinding.ItemArticleLayoutBinding

import java.io.ByteArrayOutputStream

class ArticleViewHolder(layoutInflater: LayoutInflater,
                        group: ViewGroup?) {

    /**
     * Inflated with attachToParent false, so the caller must add the root view to a parent itself.
     */
    private var binding : ItemArticleLayoutBinding =
        ItemArticleLayoutBinding.inflate(layoutInflater, group, false)

    private var root : View = binding.root

    private var prevTextView : TextView = binding.txtvArticleViewPrev
    private var nextTextView : TextView = binding.txtvArticleViewNext

    private var webView: WebView = binding.articleWebView

    private var listener : ArticleViewListener? = null

    init {
        // The listener is set only when the context implements ArticleViewListener; otherwise it
        // stays null.
        if(root.context is ArticleViewListener){
            listener = root.context as ArticleViewListener
        }
    }

    // Encodes the drawable as a base64 PNG; non-bitmap drawables become a 1x1 blank bitmap
    private fun toBase64(drawable: Drawable): String {
        val drawableBitmap: Bitmap = (drawable as? BitmapDrawable)?.bitmap ?: Bitmap.createBitmap(
            1, 1, Bitmap.Config.ARGB_8888
        )
        val byteArrayOutputStream = ByteArrayOutputStream()
        drawableBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /**
     * Resets both labels' typeface on each call and hides them at the end, so previous state never
     * carries over between articles.
     */
    fun bind(article : Article, pos : Int, count : Int, imageHeight : Int){
        nextTextView.typeface = AppFonts.getRobotoRegular()
        prevTextView.typeface = AppFonts.getRobotoRegular()

        // The image name is looked up as a drawable resource in the app package. An unknown name
        // either throws NotFoundException or yields null, and both cases fall back to the fixed
        // default drawable.
        val drawable: Drawable = try {
            val resId = root.context.resources.getIdentifier(article.articleImage, "drawable", root.context.packageName)
            ContextCompat.getDrawable(root.context, resId) ?: ContextCompat.getDrawable(root.context, R.drawable.kancoinbc_cip_top)!!
        } catch (e: Resources.NotFoundException) {
            ContextCompat.getDrawable(root.context, R.drawable.kancoinbc_cip_top)!!
        }

        // Title, subtitle and content are concatenated straight after the image, so any markup
        // they contain is rendered. A null or empty subtitle adds nothing.
        val htmlData =
            "\n            <style>\n" +
                    "                body{margin:0;}\n" +
                    "                body *:not(.responsive-img) {margin:8px;}\n" +
                    "                .responsive-img {max-width:100%;height:auto;}\n" +
                    "            </style>\n" +
                    "            <img src=\"data:image/png;base64," + toBase64(drawable) + "\" alt=\"Example Image\" class=\"responsive-img\">\n" +
                    "        "+ article.articleDetailTitle + article.articleDetailSubtitle.let { it ->
                if (!it.isNullOrEmpty())
                    article.articleDetailSubtitle
                else
                    ""
            }+ article.articleDetailContent

        // The image is a data URI, so a null base URL is enough for it to display.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)

        prevTextView.visibility = View.GONE
        nextTextView.visibility = View.GONE
    }

    interface ArticleViewListener

    /**
     * Returns the inflated root view for the caller to attach.
     */
    fun getRoot2() = root
}
