/*
 * Builds a detail screen for a monitored location from a bundled JSON asset chosen by the intent
 * extras. onCreate reads the extras into fields first, because loadContent uses serviceName and
 * supportPhone to fill placeholders in every string. loadContent walks the parsed JSON entries in
 * order and, by each entry's "type", adds text views, call cards or PDF links to one vertical
 * container. applyBranding colours the status bar and toolbar and tints every call button and link
 * held in supportCardButtons and supportLinks. loadContent calls applyBranding again after each
 * card or link whenever a branding has already been cached.
 */
package com.vellania.imc.activities.profile

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.vellania.imc.R
import com.vellania.imc.activities.PdfViewerActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.profile.MonitoredLocationData
import com.vellania.imc.databinding.ActivityMonitoredLocationDetailsBinding
import com.zalmeto.epswidgetlibrary.utils.dpToPixel
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.AndroidEntryPoint
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts
import app.enrollment.ui.MonitoredLocationPageMapper
import javax.inject.Inject
import kotlin.math.roundToInt
import presenter.RepoPresenter
import ui.ListFormatter

/**
 * This class show monitored location Details card info screen
 */
@AndroidEntryPoint
class MonitoredLocationDetailActivity : Hilt_MonitoredLocationDetailActivity(), RepoView {

    /**
     * Passed to MonitoredLocationPageMapper.toPage together with the location id, and stays empty
     * when the intent has no SUPPORT_SERVICES extra.
     */
    private var supportServices = ""

    @Inject
    lateinit var mPresenter: RepoPresenter
    private val mLocationDetailBinding by ActivityViewBindingDelegate(this, ActivityMonitoredLocationDetailsBinding::inflate)
    /**
     * Cached by applyBranding so loadContent can restyle views it adds after a branding has
     * already been applied.
     */
    private var branding: Branding? = null
    private var monitoredLocationPage: MonitoredLocationData.MonitoredLocationPage? = null
    /**
     * Substituted for {{SERVICE_NAME}} in the content and also shown as the toolbar title; empty
     * when the extra is absent.
     */
    private var serviceName = ""
    private var supportPhone = ""

    lateinit var txtvSupportCardViewBtn: TextView
    lateinit var txtvSupportLink: TextView
    /**
     * Every call button and support link built so far is held here so that each later
     * applyBranding call tints all of them, not just the newest.
     */
    private val supportCardButtons = mutableListOf<TextView>()
    private val supportLinks = mutableListOf<TextView>()

    /**
     * Attaches this screen to the injected presenter.
     */
    override fun initScreen() {
        mPresenter.attachView(this)
    }

    override fun showLoading() {
    }

    /**
     * The slide-down exit transition is set after super so it applies to the finishing activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_down, R.anim.slide_out_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the slide-up entry animation is used for this screen.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_in_up)
        super.onCreate(savedInstanceState)

        // Support services variable
        if (intent.getStringExtra("SUPPORT_SERVICES") != null)
            // orEmpty is needed only to get a non-null type, because the check above already rules
            // out null.
            supportServices = intent.getStringExtra("SUPPORT_SERVICES").orEmpty()

        // Monitored location page object
        monitoredLocationPage = MonitoredLocationPageMapper.toPage(intent.getStringExtra("MONITORED_LOCATION_ID"), supportServices)

        // Service Name
        serviceName = intent.getStringExtra("MONITORED_LOCATION_NAME").orEmpty()

        // Support Phone
        supportPhone = intent.getStringExtra("SUPPORT_PHONE").orEmpty()

        mLocationDetailBinding.tbMonitoredLocationDetails.setNavigationOnClickListener {
            onBackPressed()
        }

        // Runs after all the fields are set from the extras, since the content text depends on
        // serviceName and supportPhone.
        loadContent()
    }

    /**
     * Add text view programmatically
     * @param text     Text
     * @param isTitle  Title
     */
    private fun addTextView(
        text: String = "",
        isTitle: Boolean = false,
        isBody: Boolean = false,
        isSubtitle: Boolean = false,
        isItalic: Boolean = false,
        formattedText: CharSequence = "",
        isMainTitle: Boolean = false

    ) {
        val view = TextView(this)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Titles and subtitles get a bottom margin of dpToPixel(8) and all other kinds
            // dpToPixel(16), so a heading sits closer to the text it introduces; main titles take
            // the larger gap.
            if (isTitle || isSubtitle)
                setMargins(
                    0, 0, 0, dpToPixel(8, this@MonitoredLocationDetailActivity)
                )
            else
                setMargins(
                    0, 0, 0, dpToPixel(16, this@MonitoredLocationDetailActivity)
                )
        }
        // A non-empty formattedText wins over text, which lets list entries pass styled text from
        // ListFormatter while plain entries pass a String.
        view.text = if (formattedText.isEmpty()) text else formattedText
        view.setTextColor(resources.getColor(R.color.colorSecWhiteText, null))

        // The first true flag wins in the order title, main title, body, subtitle, italic; with no
        // flag set the view keeps the platform default size and typeface.
        when {
            isTitle -> {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                view.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                view.typeface = AppFonts.robotoMedium
            }
            isMainTitle -> {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                view.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                view.typeface = AppFonts.robotoMedium
            }
            isBody -> {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                view.typeface = AppFonts.robotoRegular
            }
            isSubtitle -> {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                view.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                view.typeface = AppFonts.robotoMedium
            }
            isItalic -> {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                view.setTypeface(null, Typeface.ITALIC)
                view.typeface = AppFonts.robotoRegular
            }
        }

        // Views are appended to the end of the container, so the screen shows them in the order
        // loadContent calls these builders.
        mLocationDetailBinding.llMonitoredLocationDetailAct.addView(view)
    }

    /**
     * Add link view programmatically
     * @param text text
     */
    private fun addLinkView(text: String) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the widget layout's root is added to the container as is.
        val view = inflater.inflate(R.layout.widget_support_link, null)
        txtvSupportLink = view.findViewById(R.id.txtv_support_link_view)!!
        supportLinks.add(txtvSupportLink)
        txtvSupportLink.text = text
        txtvSupportLink.typeface = AppFonts.robotoRegular
        // Every link opens the same raw PDF resource whatever its label says.
        txtvSupportLink.setOnClickListener {
            // Open the PDF viewer
            startActivity(Intent(this, PdfViewerActivity::class.java).apply {
                putExtra("PDF_RES_ID", R.raw.monitored_location_info)
            })
            overridePendingTransition(R.anim.slide_up, R.anim.slide_in_up)
        }
        mLocationDetailBinding.llMonitoredLocationDetailAct.addView(view)
    }

    /**
     * Add a card view programmatically
     * @param title  title
     * @param body   body
     */
    private fun addCardWithBody(title: String, body: String) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.widget_support_card, null)
        // The card view itself is added to the container below, so it must be the root of the
        // inflated layout; a view that already has a parent makes addView throw.
        val cardView = view.findViewById<CardView>(R.id.cardview_support_phone)!!
        val txtvSupportCardTitle = view.findViewById<TextView>(R.id.txtv_support_phone_title)!!
        val txtvSupportCardBody = view.findViewById<TextView>(R.id.txtv_support_phone_body)!!
        // The field is overwritten for every card; each button is also kept in a list for later
        // tinting.
        txtvSupportCardViewBtn = view.findViewById(R.id.txtv_support_call_now)!!
        supportCardButtons.add(txtvSupportCardViewBtn)
        txtvSupportCardViewBtn.typeface = AppFonts.robotoRegular
        // Setting click listener
        txtvSupportCardViewBtn.setOnClickListener {
            // Open dial screen
            val callUri = Uri.parse("tel:$supportPhone")
            // ACTION_DIAL only opens the dialer with the number filled in, and supportPhone is
            // read when the button is tapped, not when the card is built.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = callUri
            this.startActivity(callIntent)
        }

        txtvSupportCardTitle.text = title
        txtvSupportCardTitle.typeface = AppFonts.robotoMedium

        txtvSupportCardBody.text = body
        txtvSupportCardBody.typeface = AppFonts.robotoRegular
        // Cards are appended after any views added earlier, in the order their entries appear in
        // the JSON.
        mLocationDetailBinding.llMonitoredLocationDetailAct.addView(cardView)
    }

    /**
     * Load content
     */
    private fun loadContent() {

        // Set toolbar title
        mLocationDetailBinding.txtvMonitoredLocationDetailsTitle.text = serviceName
        mLocationDetailBinding.txtvMonitoredLocationDetailsTitle.typeface = AppFonts.robotoMedium

        // Getting id to load the respective json file
        if (monitoredLocationPage?.value.isNullOrEmpty())
            // With no page, or a page whose value is null or empty, the screen keeps only its
            // toolbar title and no asset is opened.
            return
        // The page value names the asset, so a value of "home" loads "home.json"; a missing asset
        // makes open throw.
        val json = this.assets.open("${monitoredLocationPage?.value}.json").bufferedReader().use { it.readText() }

        // Parsing into a raw Map makes Gson return nested JSON objects as LinkedTreeMap and arrays
        // as ArrayList, which the type checks below depend on; LinkedTreeMap keeps the file's key
        // order.
        val map = Gson().fromJson(json, Map::class.java) as Map<String, Any>
        // Keys at the top level are ignored; only values that are arrays are read, and any other
        // value is skipped.
        for ((_, value) in map) {
            if (value is ArrayList<*>) {
                for (data in value) {
                    // Array elements that are not JSON objects, such as bare strings or numbers,
                    // are skipped.
                    if (data is LinkedTreeMap<*, *>) {   // As json file has data in map format
                        val map1 = data as Map<String, Any>
                        // Each string gets its {{SERVICE_NAME}}, {{SUPPORT_PHONE_NUMBER}} and
                        // {{APP_NAME}} placeholders replaced; for example "Call {{SERVICE_NAME}}"
                        // with serviceName "Home" becomes "Call Home". A type that matches no
                        // branch adds nothing.
                        when (map1["type"].toString()) {
                            "title" -> {
                                // A "title" entry must carry its text as a string under "data", or
                                // the cast throws.
                                addTextView(
                                    text = (map1["data"] as String).replace("{{SERVICE_NAME}}", serviceName)
                                        .replace("{{SUPPORT_PHONE_NUMBER}}", supportPhone)
                                        .replace("{{APP_NAME}}", this.getString(R.string.default_app_name)),
                                    isTitle = true
                                )
                            }
                            "maintitle" -> {
                                addTextView(
                                    text = (map1["data"] as String).replace("{{SERVICE_NAME}}", serviceName)
                                        .replace("{{SUPPORT_PHONE_NUMBER}}", supportPhone)
                                        .replace("{{APP_NAME}}", this.getString(R.string.default_app_name)),
                                    isMainTitle = true
                                )
                            }
                            "subtitle" -> {
                                addTextView(
                                    text = (map1["data"] as String).replace("{{SERVICE_NAME}}", serviceName)
                                        .replace("{{SUPPORT_PHONE_NUMBER}}", supportPhone)
                                        .replace("{{APP_NAME}}", this.getString(R.string.default_app_name)),
                                    isSubtitle = true
                                )
                            }

                            "card" -> {
                                // A card entry needs an object under "title" and a string under
                                // "data"; either cast throws when it is missing or of another JSON
                                // type.
                                val textMap = map1["title"] as LinkedTreeMap<*, *>
                                val call = map1["data"] as String
                                val label = textMap.get("data").toString()

                                // Only a card whose title is of body type is shown
                                if (textMap.get("type").toString() == "body") {
                                    addCardWithBody(
                                        title = call.replace("{{SERVICE_NAME}}", serviceName)
                                            .replace("{{SUPPORT_PHONE_NUMBER}}", supportPhone)
                                            .replace("{{APP_NAME}}", this.getString(R.string.default_app_name)),
                                        body = label.replace("{{SERVICE_NAME}}", serviceName)
                                            .replace("{{SUPPORT_PHONE_NUMBER}}", supportPhone)
                                            .replace("{{APP_NAME}}", this.getString(R.string.default_app_name))
                                    )

                                    // Branding is applied again so the button from this card gets
                                    // the primary colour. If branding has not arrived yet, the
                                    // loop in applyBranding styles the button when it does.
                                    branding?.let {
                                        applyBranding(it)
                                    }
                                }
                            }
                            "body" -> {
                                addTextView(
                                    text = (map1["data"] as String).replace("{{SERVICE_NAME}}", serviceName)
                                        .replace("{{SUPPORT_PHONE_NUMBER}}", supportPhone)
                                        .replace("{{APP_NAME}}", this.getString(R.string.default_app_name)),
                                    isBody = true
                                )
                            }

                            "italic" -> {
                                addTextView(
                                    text = (map1["data"] as String).replace("{{SERVICE_NAME}}", serviceName)
                                        .replace("{{SUPPORT_PHONE_NUMBER}}", supportPhone)
                                        .replace("{{APP_NAME}}", this.getString(R.string.default_app_name)),
                                    isItalic = true
                                )
                            }
                            "list" -> {
                                // A list entry may carry a title object whose "type" picks the
                                // heading style, followed by its items under "data".
                                val list = map1["data"]
                                val textMap = map1["title"] as LinkedTreeMap<*, *>

                                val label = textMap.get("data").toString()
                                    .replace("{{SERVICE_NAME}}", serviceName)
                                    .replace("{{SUPPORT_PHONE_NUMBER}}", supportPhone)
                                    .replace("{{APP_NAME}}", this.getString(R.string.default_app_name))

                                // A title type other than subtitle or body adds no heading, but
                                // the list items below are still shown.
                                when (textMap.get("type").toString()) {
                                    "subtitle" -> addTextView(text = label, isSubtitle = true)
                                    "body" -> addTextView(text = label, isBody = true)
                                }

                                // The items are added only when "data" is a JSON array;
                                // ListFormatter turns them into one styled text placed in a single
                                // body view.
                                if (list is ArrayList<*>) {
                                    addTextView(
                                        formattedText = ListFormatter.formatList(list, this),
                                        isBody = true
                                    )
                                }
                            }

                            "boldBulletList" -> {
                                val list = map1["data"]
                                val textMap = map1["title"] as LinkedTreeMap<*, *>

                                val label = textMap.get("data").toString()
                                    .replace("{{SERVICE_NAME}}", serviceName)
                                    .replace("{{SUPPORT_PHONE_NUMBER}}", supportPhone)
                                    .replace("{{APP_NAME}}", this.getString(R.string.default_app_name))

                                when (textMap.get("type").toString()) {
                                    "subtitle" -> addTextView(text = label, isSubtitle = true)
                                    "body" -> addTextView(text = label, isBody = true)
                                }

                                // Two lists are built together, one item at a time, so rawList and
                                // boldAndNormalList keep the same length and order for
                                // ListFormatter.formatBoldList.
                                val boldAndNormalList = arrayListOf<MonitoredLocationData.BoldAndNormalPair>()
                                val rawList = arrayListOf<String>()

                                if (list is ArrayList<*>) {
                                    for (item in list) {
                                        val map = item as LinkedTreeMap<*, *>
                                        val bold = map["bold"].toString()
                                        // toString on a missing key gives "null", not an empty
                                        // string, so only an item whose "link" is exactly "" takes
                                        // the plain path below.
                                        val type = map["link"].toString()
                                        val normal = map["normal"].toString()

                                        // A plain item keeps only its normal text with an empty
                                        // bold part; any other item is joined as "bold normal", so
                                        // bold "Note:" and normal "see below" give "Note: see
                                        // below".
                                        if (type.isEmpty()) {
                                            rawList.add(normal)
                                            boldAndNormalList.add(
                                                MonitoredLocationData.BoldAndNormalPair("", normal)
                                            )
                                        } else {
                                            rawList.add("$bold $normal")
                                            boldAndNormalList.add(
                                                MonitoredLocationData.BoldAndNormalPair(bold, normal)
                                            )
                                        }
                                    }

                                    // The whole list becomes one styled text, added as a single
                                    // body view after its heading.
                                    val formattedText = ListFormatter.formatBoldList(rawList, this, boldAndNormalList)

                                    addTextView(
                                        formattedText = formattedText,
                                        isBody = true
                                    )
                                }
                            }

                            "link" -> {
                                // A link entry must carry its label as a string under "data".
                                addLinkView(
                                    text = (map1["data"] as String).replace("{{SERVICE_NAME}}", serviceName)
                                        .replace("{{SUPPORT_PHONE_NUMBER}}", supportPhone)
                                        .replace("{{APP_NAME}}", this.getString(R.string.default_app_name))
                                )

                                branding?.let {
                                    applyBranding(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Also stores the branding, so that cards and links built later by loadContent can be restyled
     * with it.
     */
    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding
        // Clearing the translucent flag and asking the window to draw system bar backgrounds are
        // both required for statusBarColor to take effect.
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = branding.theme.colors.primaryColor()
        }

        // The same primary colour is used for the status bar, the toolbar background, the card
        // button outlines and the link text.
        val primaryColor = branding.theme.colors.primaryColor()
        mLocationDetailBinding.tbMonitoredLocationDetails.background = ColorDrawable(primaryColor)
        mLocationDetailBinding.tbMonitoredLocationDetails.navigationIcon?.setTint(branding.theme.colors.headerFont())
        // Card buttons and support links are held only once a "card" or "link" entry has been
        // built, so each is styled only if it exists. When more than one card or link is built,
        // every one that is held is tinted.
        for (txtvSupportCardViewBtn in supportCardButtons) {
            // The cast needs the call button in the support card layout to have a GradientDrawable
            // background, otherwise it throws.
            val gd = txtvSupportCardViewBtn.background as GradientDrawable
            // The 2 dp stroke is converted with the screen density and rounded; at a density of
            // 2.625 this gives 5.25, which rounds to 5 pixels.
            val strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f,
                this.resources.displayMetrics
            ).roundToInt()
            gd.setStroke(strokeWidth, primaryColor)
            txtvSupportCardViewBtn.setTextColor(primaryColor)
            // Index 0 is the left compound drawable, so the button layout must define one or
            // setTint is called on null.
            txtvSupportCardViewBtn.compoundDrawables[0].setTint(primaryColor)
        }
        for (txtvSupportLink in supportLinks) {
            txtvSupportLink.setTextColor(primaryColor)
            // Index 2 of the relative drawables is the end drawable, which the support link layout
            // must define.
            txtvSupportLink.compoundDrawablesRelative[2].setTint(primaryColor)
        }
    }
}
