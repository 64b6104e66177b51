/*
 * Reads a JSON asset named by the caller, walks its top-level arrays and turns each typed entry
 * into a styled TextView appended to a vertical container, then colors the toolbar with the
 * branding. newInstance fills three lateinit fields that onViewCreated and onResume both read, so
 * the fragment has to be created through it. onViewCreated builds every content row through
 * addTextRow. onResume, which runs after it, sets the title text and font and installs its own
 * back listener. Both back handlers end in navigateBack, which removes this fragment with a
 * fragment transaction.
 */
package com.vellania.imc.fragments

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import enrollment.view.BaseView
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.CreditLockFaqFragmentBinding
import com.zalmeto.epswidgetlibrary.utils.dpToPixel
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import formatting.buildLinkList
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding

class CreditLockFaqFragment : BaseView, Fragment(R.layout.credit_lock_faq_fragment) {

    companion object {
        /**
         * Values are written straight onto the instance rather than into arguments, so a fragment
         * built any other way throws UninitializedPropertyAccessException when these fields are
         * first read.
         */
        fun newInstance(branding: Branding, assetName: String, subjectName: String): CreditLockFaqFragment {
            return CreditLockFaqFragment().apply {
                this.mBranding = branding
                this.mAssetName = assetName
                this.mSubjectName = subjectName
            }
        }
    }

    private lateinit var mBranding: Branding
    private lateinit var mAssetName: String
    private lateinit var mSubjectName: String

    private val binding: CreditLockFaqFragmentBinding by viewBinding(CreditLockFaqFragmentBinding::bind)

    override fun onResume() {
        super.onResume()
        binding.run {
            // The subject name becomes the toolbar title, and this medium font replaces the
            // regular one set in onViewCreated because onResume runs later.
            tbCreditLockFaqDetailsTitle.text = mSubjectName
            tbCreditLockFaqDetailsTitle.typeface = AppFonts.robotoMedium

            tbCreditLockFaqDetailsFragment.apply {
                background = ColorDrawable(mBranding.theme.colors.primaryColor())
                // The safe call skips tinting when the toolbar has no navigation icon.
                navigationIcon?.setTint(mBranding.theme.colors.headerFont())
                setTitleTextColor(mBranding.theme.colors.headerFont())
                // Runs on every resume after onViewCreated, so this listener replaces
                // onToolbarBackClick; both lead to navigateBack.
                setNavigationOnClickListener(::onBackButtonClick)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The file name is the asset name plus .json, for example an asset name of faq opens
        // faq.json; a missing asset makes open throw an IOException.
        val inputStream = requireContext().assets.open("$mAssetName.json")
        val jsonString: String = inputStream.bufferedReader().use { it.readText() }

        val gson = Gson()
        // Parsing into a plain Map makes Gson return nested objects as LinkedTreeMap and arrays as
        // ArrayList, which the type checks below rely on.
        val jsonMap = gson.fromJson(jsonString, Map::class.java)

        val appName = getString(R.string.app_name)

        binding.tbCreditLockFaqDetailsTitle.typeface = AppFonts.robotoRegular

         // Keys are ignored and only array values are read; elements that are not objects, and
         // type values not listed below, add no row.
         for ((_, value) in jsonMap) {
             if (value is ArrayList<*>) {
                 for (entry in value) {
                     if (entry is LinkedTreeMap<*, *>) {
                         // The type field picks the row style, and every shown string has
                         // {{APP_NAME}} replaced with the app_name resource.
                         when ((entry as Map<*, *>)["type"].toString()) {
                             "maintitle" -> {
                                 addTextRow(text = (entry["data"] as String).replace("{{APP_NAME}}", appName), isMainTitle = true)
                             }
                             "title" -> {
                                 addTextRow(text = (entry["data"] as String).replace("{{APP_NAME}}", appName), isTitle = true)
                             }
                             "subtitle" -> {
                                 addTextRow(text = (entry["data"] as String).replace("{{APP_NAME}}", appName), isSubtitle = true)
                             }
                             "body" -> {
                                 addTextRow(text = (entry["data"] as String).replace("{{APP_NAME}}", appName), isBody = true)
                             }
                             "italic" -> {
                                 addTextRow(text = (entry["data"] as String).replace("{{APP_NAME}}", appName), isItalic = true)
                             }
                             "linkList" -> {
                                 // A linkList entry carries a title object with its own type and
                                 // data, plus a data array of objects whose value fields become
                                 // the list lines; a title type other than title, subtitle or body
                                 // adds no heading row.
                                 val text = (entry["title"] as LinkedTreeMap<*, *>)["data"].toString().replace("{{APP_NAME}}", appName)
                                 when ((entry["title"] as LinkedTreeMap<*, *>)["type"].toString()) {
                                     "title" -> addTextRow(text, isTitle = true)
                                     "subtitle" -> addTextRow(text, isSubtitle = true)
                                     "body" -> addTextRow(text, isBody = true)
                                 }
                                 val list = arrayListOf<String>()
                                 val items = entry["data"]
                                 if (items is ArrayList<*>) {
                                     for (item in items) {
                                         list.add((item as LinkedTreeMap<*, *>)["value"].toString().replace("{{APP_NAME}}", appName))
                                     }
                                     // The built sequence goes in as spanned, so addTextRow shows
                                     // it instead of text, all in one body row.
                                     val spanned = buildLinkList(list, requireContext())
                                     addTextRow(spanned = spanned, isBody = true)
                                 }
                             }
                         }
                     }
                 }
             }
        }

        binding.run {
            tbCreditLockFaqDetailsFragment.apply {
                background = ColorDrawable(mBranding.theme.colors.primaryColor())
                navigationIcon?.setTint(mBranding.theme.colors.headerFont())
                setNavigationOnClickListener(::onToolbarBackClick)
            }
        }
    }

    /**
     * Each call appends one full-width TextView to llCreditLockFaqInfo, so rows appear in call
     * order. The first true flag, checked as title, main title, body, subtitle, then italic, sets
     * size and font. With no flag set, the view keeps its default size.
     */
    private fun addTextRow(
        text: String = "",
        isTitle: Boolean = false,
        isBody: Boolean = false,
        isSubtitle: Boolean = false,
        isItalic: Boolean = false,
        spanned: CharSequence = "",
        isMainTitle: Boolean = false
    ) {
        val textView = TextView(context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Titles and subtitles get an 8dp bottom gap and all other rows 16dp, converted to pixels
        // for this context.
        if (!isTitle && !isSubtitle)
            params.setMargins(0, 0, 0, dpToPixel(16, textView.context))
        else
            params.setMargins(0, 0, 0, dpToPixel(8, textView.context))
        textView.layoutParams = params
        textView.apply {
            // A non-empty spanned takes priority over text; both default to empty, so a row
            // without either shows nothing.
            if (spanned.isNotEmpty()) {
                setText(spanned)
            } else {
                setText(text)
            }
            // Lets clickable spans, such as those in link list rows, respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            setTextColor(resources.getColor(R.color.black, null))

            if (isTitle) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            } else if (isMainTitle) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            } else if (isBody) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else if (isSubtitle) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            } else if (isItalic) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTypeface(null, Typeface.ITALIC)
            }
        }
        binding.llCreditLockFaqInfo.addView(textView)
    }

    private fun onBackButtonClick(view: View) {
        navigateBack()
    }

    private fun onToolbarBackClick(view: View) {
        navigateBack()
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    /**
     * Removes the fragment without touching the back stack; when fragmentManager is null the safe
     * calls do nothing.
     */
    fun navigateBack() {
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    override fun showError(e: Throwable) {
        TODO("Not yet implemented")
    }

    override fun applyBranding(branding: Branding) {
        TODO("Not yet implemented")
    }

    fun getRootView(): View {
        TODO("Not yet implemented")
    }
}
