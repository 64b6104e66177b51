/*
 * Builds an FAQ screen from a JSON asset: onViewCreated reads and parses the file, then turns each
 * entry of every top-level array into a styled TextView appended to the info container through
 * addInfoView. setAssetName and setBranding must be called before the view is created, because
 * onViewCreated reads both lateinit fields. The toolbar title comes from the host activity and its
 * colors from the branding. Tapping the toolbar navigation icon runs navigateBack, which pops the
 * back stack or removes this fragment.
 */
package com.vellania.imc.fragments.elreRa

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.activities.elreRa.ElreRaFaqActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ElreRaFaqFragmentBinding
import com.zalmeto.epswidgetlibrary.utils.dpToPixel
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import ui.ListFormatter

/**
 * Displays a digital privacy FAQ section built from a JSON asset file.
 */
class ElreRaFaqFragment: Fragment(R.layout.digital_privacy_faq_fragment) {

    private val binding by viewBinding(ElreRaFaqFragmentBinding::bind)
    /**
     * Used in onViewCreated as the asset file name without extension, so "faq" opens faq.json;
     * reading it before setAssetName throws.
     */
    private lateinit var mAssetName: String
    /**
     * Read only at the end of onViewCreated to color the toolbar, after all rows are built.
     */
    private lateinit var mBranding: Branding
    private var subject: String? = null
    private var defaultTitle = ""

    companion object

    fun setAssetName(name: String) {
        this.mAssetName = name
    }

    fun setBranding(branding: Branding) {
        this.mBranding = branding
    }

    fun setSubject(subject: String) {
        this.subject = subject
    }

    /**
     * Builds one row. A non-empty altText replaces text, which lets linkList rows pass
     * preformatted output. Style comes from the first true flag in the order title, main title,
     * body, subtitle, italic; with no flag the text keeps the default size. Only title and
     * subtitle get an 8dp bottom margin, so a main title gets 16dp like body text.
     */
    private fun addInfoView(
        text: String = "",
        isTitle: Boolean = false,
        isBody: Boolean = false,
        isSubtitle: Boolean = false,
        isItalic: Boolean = false,
        altText: CharSequence = "",
        isMainTitle: Boolean = false
    ) {
        val infoText = TextView(context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        if (isTitle || isSubtitle) {
            params.setMargins(0, 0, 0, dpToPixel(8, infoText.context))
        } else {
            params.setMargins(0, 0, 0, dpToPixel(16, infoText.context))
        }
        infoText.layoutParams = params
        if (altText.isEmpty())
            infoText.text = text
        else
            infoText.text = altText

        // Makes link spans in the text respond to taps, as in the formatted link lists.
        infoText.movementMethod = LinkMovementMethod.getInstance()

        infoText.setTextColor(infoText.resources.getColor(R.color.bodyFont, null));
        if (isTitle) {
            infoText.textSize = 20f
            infoText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else if (isMainTitle) {
            infoText.textSize = 22f
            infoText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else if (isBody) {
            infoText.textSize = 16f
        } else if (isSubtitle) {
            infoText.textSize = 16f
            infoText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else if (isItalic) {
            infoText.textSize = 16f
            infoText.setTypeface(null, Typeface.ITALIC)
        }

        binding.llElreRaFaqInfo.addView(infoText)
    }

    fun navigateBack() {
        // The !! throws if the fragment has no fragment manager; with an empty back stack the
        // fragment is removed instead of popped.
        if (this.fragmentManager?.backStackEntryCount!! > 0) {
            this.fragmentManager?.popBackStack()
        } else {
            val transaction = this.fragmentManager?.beginTransaction()
            transaction?.remove(this)?.commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textContent = requireContext().assets.open("$mAssetName.json")
            .bufferedReader().use { bufferedReader ->
                bufferedReader.readText()
            }
        // Gson returns nested JSON objects as LinkedTreeMap and arrays as ArrayList, which is what
        // the type checks below rely on.
        val jsonMap = Gson().fromJson(textContent, Map::class.java)

        binding.tbElreRaFaqDetailsTitle.typeface = AppFonts.getRobotoMedium()
        // The host activity must be a ElreRaFaqActivity or this cast throws.
        binding.tbElreRaFaqDetailsTitle.text = (activity as ElreRaFaqActivity).sectionTitle
        // Keys are ignored and only array values produce rows; Gson's map keeps file order, so
        // sections appear as written.
        for ((key, value) in jsonMap!!) {
            if (value is ArrayList<*>) {
                val appName = getString(R.string.app_name)
                for (content in value) {
                    if (content is LinkedTreeMap<*, *>) {
                        val dataStructure = content as LinkedTreeMap<String?, Any?>
                        // An unknown type adds nothing. For the text types, "data" must be a
                        // string or the cast throws, and every {{APP_NAME}} becomes the app_name
                        // string.
                        when (dataStructure["type"].toString()) {
                            "title" -> addInfoView((dataStructure.get("data") as String).replace("{{APP_NAME}}", appName), isTitle = true)
                            "maintitle" -> addInfoView((dataStructure.get("data") as String).replace("{{APP_NAME}}", appName), isMainTitle = true)
                            "subtitle" -> addInfoView((dataStructure.get("data") as String).replace("{{APP_NAME}}", appName), isSubtitle = true)
                            "body" -> addInfoView((dataStructure.get("data") as String).replace("{{APP_NAME}}", appName), isBody = true)
                            "italic" -> addInfoView((dataStructure.get("data") as String).replace("{{APP_NAME}}", appName), isItalic = true)
                            "linkList" -> {
                                val attributes = dataStructure["data"]

                                // A linkList needs a "title" object. Its text gets the app name
                                // substitution like every other row, and a header type other than
                                // title, subtitle or body shows no header.
                                val headerData = dataStructure["title"] as LinkedTreeMap<*, *>

                                val headerText = headerData.get("data").toString().replace("{{APP_NAME}}", appName)
                                when (headerData.get("type").toString()) {
                                    "title" -> addInfoView(text = headerText, isTitle = true)
                                    "subtitle" -> addInfoView(text = headerText, isSubtitle = true)
                                    "body" -> addInfoView(text = headerText, isBody = true)
                                }

                                val attributesList: MutableList<String> = mutableListOf()
                                // Each item must be an object; a missing "value" becomes the text
                                // "null". All values are joined by ListFormatter into a single
                                // body row placed after the header, so {"value":"a"},{"value":"b"}
                                // yields one row, not two.
                                if (attributes is ArrayList<*>) {
                                    for (item in attributes) {
                                        val linkData = item as LinkedTreeMap<*, *>
                                        val link = linkData["value"].toString().replace("{{APP_NAME}}", appName);
                                        attributesList.add(link)
                                    }
                                    addInfoView(
                                        altText = ListFormatter.format(attributesList, requireContext()),
                                        isBody = true
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        val dataToolbar = binding.tbElreRaFaqDetailsFragment
        // primaryColor fills the toolbar and headerFont tints its navigation icon; with no icon
        // the tint is skipped.
        dataToolbar.setBackground(ColorDrawable(mBranding.theme.colors.primaryColor()))
        dataToolbar.navigationIcon?.setTint(mBranding.theme.colors.headerFont())

        binding.tbElreRaFaqDetailsFragment.setNavigationOnClickListener {
            navigateBack()
        }
    }
}
