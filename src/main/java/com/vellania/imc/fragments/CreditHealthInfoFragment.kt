/*
 * Builds a scrollable page of credit-health text from a JSON asset and styles its toolbar with
 * branding colours. Callers must first supply the asset name, subject name, score type and
 * branding through the setters, because the lateinit fields are read in onViewCreated and
 * onResume. onViewCreated reads the asset and walks every array in it. Each object in those arrays
 * is routed by its "type" to an add method, which appends a view to llCreditHealthInfo, so the
 * views appear in the same order as the JSON. onResume then sets the toolbar title, colours and
 * back navigation.
 */
package com.vellania.imc.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import enrollment.view.BaseView
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.profile.MonitoredLocationData
import com.vellania.imc.databinding.FragmentCreditHealthInfoBinding
import com.zalmeto.epswidgetlibrary.utils.dpToPixel
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import ui.ListFormatter

@Suppress("UNCHECKED_CAST")
class CreditHealthInfoFragment : Fragment(R.layout.fragment_credit_health_info),
    BaseView {
    private val binding by viewBinding(FragmentCreditHealthInfoBinding::bind)

    /**
     * These fields are filled only by the setters below or by view lookups. Reading one before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var branding : Branding
    private lateinit var scoreType : String
    /**
     * Holds only the button of the most recently added score card, because each addScoreCard call
     * overwrites it.
     */
    private lateinit var supportButton : TextView
    private lateinit var supportLinkView : TextView
    private lateinit var subjectName : String
    private lateinit var assetName : String

    /**
     * Inflates a card layout with no parent and fills its title and content. It wires the support
     * button to the dialer, then appends the card view to the container.
     */
    private fun addScoreCard(cardTitle : String?, cardContent : String?) {
        // When the fragment has no context, the null result cannot be cast to LayoutInflater, so
        // this line throws instead of skipping the card. The same holds in addSupportLink and
        // addScoreRatingList.
        val inflater = context?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val scoreCardView = inflater.inflate(R.layout.component_score_card, null)
        val scoreCard = scoreCardView.findViewById<CardView>(R.id.crdScoreCard)!!
        val title = scoreCardView.findViewById<TextView>(R.id.tvCardTitle)!!
        val content = scoreCardView.findViewById<TextView>(R.id.tvCardContent)!!
        supportButton = scoreCardView.findViewById<TextView>(R.id.btnSupportPhone)!!
        supportButton.setOnClickListener{ dialSupportPhone(it) }
        title.text = cardTitle
        content.text = cardContent
        binding.llCreditHealthInfo.addView(scoreCard)
    }

    private fun dialSupportPhone(view: View) {
        // With no support phone in the branding, the tap does nothing.
        val supportPhone = branding.supportPhone ?: return
        // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$supportPhone")
        startActivity(intent)
    }

    /**
     * The local supportLinkView is the inflated root and is what gets added to the container. The
     * field of the same name keeps only the inner text view that receives the title.
     */
    private fun addSupportLink(title: String) {
        val inflater = context?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val supportLinkView = inflater.inflate(R.layout.component_support_link, null)
        supportLinkView.findViewById<TextView>(R.id.tvSupportLinkContent)!!.also {
            // The qualified this is needed because the local val shadows the field.
            this@CreditHealthInfoFragment.supportLinkView = it
        }
        this.supportLinkView.text = title
        binding.llCreditHealthInfo.addView(supportLinkView)
    }

    /**
     * Creates a text view in code. A non-empty spanned value takes precedence over text. The flags
     * are tested in the order title, main title, body, subtitle, italic, and only the first true
     * one applies. With no flag set, the view keeps the default size and typeface.
     */
    private fun addTextView(
        text: String = "",
        isTitle: Boolean = false,
        isBody: Boolean = false,
        isSubtitle: Boolean = false,
        isItalic: Boolean = false,
        spanned: CharSequence = "",
        isMainTitle : Boolean = false
    ) {
        val textView = TextView(context)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Titles and subtitles sit 8dp above the next view. Main titles, body text and italic text
        // get 16dp.
        if (isTitle || isSubtitle) {
            layoutParams.setMargins(0, 0, 0, dpToPixel(8, textView.context))
        } else {
            layoutParams.setMargins(0, 0, 0, dpToPixel(16, textView.context))
        }

        textView.layoutParams = layoutParams

        if (spanned.isNotEmpty()) {
            textView.text = spanned
        } else {
            textView.text = text
        }
        // Needed so that clickable spans in the spanned text react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()

        // Set color from resources
        textView.setTextColor(textView.resources.getColor(R.color.gray1, null))

        if (isTitle)  {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else if (isMainTitle) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else if (isBody)  {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else if (isSubtitle) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else if (isItalic) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.setTypeface(null, Typeface.ITALIC)
        }
        binding.llCreditHealthInfo.addView(textView)
    }

    private fun handleNavigationClick(view: View) {
        navigateBack()
    }

    /**
     * Appends the rating-scale layout as it is, with no data bound to it.
     */
    fun addScoreRatingList() {
        val inflater = context?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val scoreRatingList = inflater.inflate(R.layout.component_rating_scale, null)
        binding.llCreditHealthInfo.addView(scoreRatingList)
    }

    fun setAssetName(name: String){
        assetName = name
    }

    fun setSubjectName(subject: String) {
        subjectName = subject
    }

    /**
     * A null argument leaves the previous value in place, or leaves the field unset. The match is
     * case-sensitive, so "VantageScore 4.0" becomes "VantageScore", while "vantage" or "FICO 8"
     * becomes "FICO Score".
     */
    fun setScoreType(scoreType: String?) {
        scoreType?.let {
            this.scoreType = if (scoreType.contains("Vantage")) {
                "VantageScore" }
            else {
                "FICO Score"
            }
        }
    }

    fun setBranding(branding : Branding)  {
        this.branding = branding
    }

    fun navigateBack() {
        // The !! throws if the fragment is not attached. When back-stack entries exist, the top
        // one is popped; otherwise this fragment is removed directly.
        val fragmentCount = fragmentManager!!.backStackEntryCount
        if (fragmentCount > 0) {
            fragmentManager?.popBackStack()
        } else {
            fragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
    }

    /**
     * Runs on every resume and needs subjectName and branding to be set already. Both the title
     * text and the toolbar tint come from them.
     */
    override fun onResume() {
        super.onResume()
        binding.tbCreditHealthInfoText.text = subjectName
        binding.tbCreditHealthInfo.let { toolbar ->
            toolbar.background = ColorDrawable(branding.theme.colors.primaryColor())
            toolbar.navigationIcon?.setTint(branding.theme.colors.headerFont())
            toolbar.setTitleTextColor(branding.theme.colors.headerFont())
            toolbar.setNavigationOnClickListener{ handleNavigationClick(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The asset path is the name plus ".json", so "factors" opens "factors.json". A missing
        // file throws, and use closes the reader in either case.
        val jsonString = requireContext().assets.open("$assetName.json").bufferedReader().use { it.readText() }
        // Gson parses into LinkedTreeMap objects and ArrayList arrays, in the order of the file,
        // and the type checks below depend on that. The unchecked cast is why the class suppresses
        // UNCHECKED_CAST.
        val content: Map<String, Any> = Gson().fromJson(jsonString, MutableMap::class.java) as Map<String, Any>

        binding.tbCreditHealthInfoText.typeface = AppFonts.robotoMedium

        // Top-level keys are ignored. Values that are not arrays, and array elements that are not
        // objects, are skipped.
        for ((_, value) in content) {
            when (value) {
                is ArrayList<*> -> {
                    for (item in value) {
                        when (item) {
                            is LinkedTreeMap<*, *> -> {
                                item as Map<String, Any?>
                                // A missing "type" becomes the string "null", so the object
                                // matches no branch, as any unknown type does. In each text branch
                                // "data" must be a string or the cast throws. Every
                                // "{{SCORE_TYPE}}" is replaced, so "Your {{SCORE_TYPE}}" with a
                                // Vantage score type reads "Your VantageScore".
                                when (item["type"].toString()) {
                                    "title" -> addTextView(isTitle = true, text = (item["data"] as String).replace("{{SCORE_TYPE}}", scoreType))
                                    "subtitle" -> addTextView(isSubtitle = true, text = (item["data"] as String).replace("{{SCORE_TYPE}}", scoreType))
                                    "body" -> addTextView(isBody = true, text = (item["data"] as String).replace("{{SCORE_TYPE}}", scoreType))
                                    "italic" -> addTextView(isItalic = true, text = (item["data"] as String).replace("{{SCORE_TYPE}}", scoreType))
                                    "link" -> {
                                        addSupportLink((item["data"] as String).replace("{{SCORE_TYPE}}", scoreType))
                                        applyBranding(branding)
                                    }
                                    "scoreRatingList" -> {
                                        addScoreRatingList()
                                    }
                                    "maintitle" -> addTextView(isMainTitle = true, text = (item["data"] as String).replace("{{SCORE_TYPE}}", scoreType))
                                    "card" -> {
                                        // For a card, "data" is the card heading and the nested
                                        // "title" object supplies the body. The card is added only
                                        // when that nested type is "body"; any other type adds
                                        // nothing.
                                        var cardTitle = (item["data"] as String).replace("{{SCORE_TYPE}}", scoreType)
                                        var cardContent = ((item["title"] as LinkedTreeMap<String, *>)["data"].toString()).replace("{{SCORE_TYPE}}", scoreType)
                                        val textType = (item["title"] as LinkedTreeMap<String, *>)["type"].toString()
                                        when(textType) {
                                            "body" -> {
                                                addScoreCard(cardTitle, cardContent)
                                                applyBranding(branding)
                                            }
                                        }
                                    }
                                    "list" -> {
                                        // The nested title is drawn as a subtitle or body view
                                        // before the list. The list entries themselves get no
                                        // placeholder replacement.
                                        val content = item["data"]
                                        // Get the type and handle accordingly
                                        var title = ((item["title"] as LinkedTreeMap<String, *>)["data"].toString()).replace("{{SCORE_TYPE}}", scoreType)
                                        val textType = (item["title"] as LinkedTreeMap<String, *>)["type"].toString()
                                        when(textType) {
                                            "subtitle" -> addTextView(isSubtitle = true,text = title)
                                            "body" -> addTextView(isBody = true, text = title)
                                        }
                                        // Handle array and add each element to the textview
                                        when (content) {
                                            is ArrayList<*> -> {
                                                // ListFormatter turns the whole array into one
                                                // spanned text, so the list becomes a single body
                                                // view rather than one view per entry.
                                                addTextView(isBody = true, spanned = ListFormatter.format(content, requireContext()))
                                            }
                                        }
                                    }
                                    "boldBulletList" -> {
                                        val content = item["data"]
                                        // Get the type and handle accordingly
                                        var title = ((item["title"] as LinkedTreeMap<String, *>)["data"].toString()).replace("{{SCORE_TYPE}}", scoreType)
                                        val textType = (item["title"] as LinkedTreeMap<String, *>)["type"].toString()
                                        when(textType) {
                                            "subtitle" -> addTextView(isSubtitle = true,text = title)
                                            "body" -> addTextView(isBody = true, text = title)
                                        }
                                        // Handle array and add each element to the textview
                                        when (content) {
                                            is ArrayList<*> -> {
                                                // Each element must be an object, or the cast
                                                // throws. A missing key turns into "null" through
                                                // toString.
                                                val items = mutableListOf<String>()
                                                val map = mutableListOf<MonitoredLocationData.BoldAndNormalPair>()
                                                for (i in content) {
                                                    i as LinkedTreeMap<String, Any?>
                                                    val bold = i["bold"].toString()
                                                    // The newline is added to the normal part. So
                                                    // {"bold":"Age","normal":"Long history"} yields the
                                                    // item "Age Long history\n" and the pair ("Age",
                                                    // "Long history\n").
                                                    val normal = i["normal"].toString() + "\n"
                                                    items.add("$bold $normal")
                                                    map.add(MonitoredLocationData.BoldAndNormalPair(bold, normal))
                                                }

                                                // Both the joined strings and the bold/normal pairs
                                                // go to ListFormatter, which builds the single
                                                // spanned body view.
                                                addTextView(isBody = true, spanned = ListFormatter.format(items, requireContext(), map))
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun showError(error: Throwable) {
        TODO("Not yet implemented")
    }

    override fun applyBranding(branding: Branding) {
        TODO("Not yet implemented")
    }

    fun getRootView(): View {
        TODO("Not yet implemented")
    }
}
