/*
 * Shows an alert's locations on a Google map: a dot for the alert's home coordinates and a marker
 * for each point that has coordinates, with the camera fitted around all of them. The activity is
 * the AlertScreen for AlertMapPresenter. It registers itself in initScreen, and the presenter then
 * drives it through loadStarted, showAlert, loadEnded and the navigation callbacks. markerPoints
 * is filled by showAlert and maps each marker ID to its point. The marker click listener and
 * MarkerInfoAdapter read it to build a custom info window, whose image Glide loads and
 * MarkerImageListener refreshes.
 */
package com.vellania.imc.activities

import app.alerts.AlertMapPresenter
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.vellania.imc.R
import com.vellania.imc.api.dto.Alert
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.MappableAlertData
import com.vellania.imc.databinding.ActivityAlertmapGmapsBinding
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import logging.Logger
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import enrollment.view.AlertScreen
import app.enrollment.ui.ActivityViewBindingDelegate
import app.util.DimensionConverter
import java.net.URLDecoder
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * mapFragment is assigned in onCreate and branding in applyBranding, so any presenter callback
 * that touches the map or builds an info window assumes both have already run.
 */
@AndroidEntryPoint
class AlertGoogleMapActivity : Hilt_AlertGoogleMapActivity(), AlertScreen {
    // The alert we want to display the map for
    private val alert: Alert by lazy {
        // A missing extra gives an empty default Alert instead of null, so the title, the loads
        // and the intents below always have an object to use.
        intent.getParcelableExtra<Alert>("com.vellania.imc.activities.AlertGoogleMapActivity.EXTRA_KEY_ALERT") ?: Alert()
    }

    /** MVP presenter which implements the logic associated with this [ImcSubActivity].  */
    @Inject
    lateinit var presenter: AlertMapPresenter

    // Agency branding
    private lateinit var branding: Branding

    // Map of marker IDs to marker data
    private val markerPoints = LinkedHashMap<String, MappableAlertData.Point>()

    // ViewBinding object for the layout associated with this activity
    private val alertGoogleMapBinding by ActivityViewBindingDelegate(this, ActivityAlertmapGmapsBinding::inflate)

    // The map fragment displayed
    private lateinit var mapFragment: SupportMapFragment

    /**
     * Makes the same request as the end of applyBranding, using the alert taken from the intent.
     */
    override fun loadAlertDetails() {
        // Pull in the most recent alert data to populate the map
        presenter.loadMappableAlert(alert)
    }

    override fun initScreen() {
        // The detail button opens the alert in WebActivity under request code 8192, the same code
        // clearAlerts later passes to finishActivity to close it.
        alertGoogleMapBinding.viewdetailbutton.setOnClickListener {
            startActivityForResult(
                WebActivity.createAlertIntent(this@AlertGoogleMapActivity, alert),
                8192,
                null
            )
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
        // Registers this activity as the AlertScreen the presenter reports to; the flag value is
        // handed over unchanged.
        presenter.attachView(this)
        presenter.setDisplayFlags(8193)
    }

    override fun navigateToLogin(cause: String) {
        // Re-authentication runs under request code 4096, and its result comes back through
        // onActivityResult.
        startActivityForResult(LoginActivity.newReauthIntent(this, cause), 4096, null)
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    /**
     * Re-authentication was cancelled: the user goes back to the login screen.
     */
    override fun onSecondOptionSelected() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task and starts the login screen
        // as the new root; finish() also ends this activity directly.
        startActivity(
            Intent(this, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        finish()
    }

        override fun setPageIndex(index: Int) {
        // The index becomes this activity's result code, which the activity that started it
        // receives.
        setResult(index)
    }

    public override fun loadEnded() {
        Logger.debug("loadEnded()")
        // Only hides the spinner; the map itself is faded back in by the map-loaded callback set
        // in showAlert.
        alertGoogleMapBinding.loadingindicator.visibility = View.GONE
    }

    override fun showAlert(data: MappableAlertData?) {
        // Runs once the GoogleMap is ready, so a call made before the map has initialised still
        // works. Each call rebuilds everything, and clearing markers and IDs first stops stale IDs
        // from an earlier load from resolving to old points.
        mapFragment.getMapAsync { googleMap: GoogleMap ->
            // Wipe the board and remove existing map data
            googleMap.clear()
            markerPoints.clear()
            // A new adapter per call also drops the previously cached info window and registers
            // the map click listener again in its init block.
            googleMap.setInfoWindowAdapter(MarkerInfoAdapter())
            val builder = LatLngBounds.Builder()
            // Tracks whether anything went into the builder, because LatLngBounds.Builder.build()
            // throws when no point was included.
            var hasBounds = false

            // Display a marker for the "home" point
            val home = data?.home
            val latStr = home?.latitude
            val lonStr = home?.longitude
            var position: LatLng
            // The home dot is drawn only when both coordinate strings are non-blank. It is not put
            // in markerPoints, so the listener set in onCreate consumes clicks on it.
            if (!latStr.isNullOrBlank() && !lonStr.isNullOrBlank()) {
                val homePosition = LatLng(latStr.toDouble(), lonStr.toDouble())
                builder.include(homePosition)
                hasBounds = true
                val options: MarkerOptions = MarkerOptions()
                    .position(homePosition)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_dot))
                    .anchor(0.28f, 0.88f)
                googleMap.addMarker(options)
            }

            // Display a marker for each point
            val points: List<MappableAlertData.Point>? = data?.points
            var address: MappableAlertData.Address
            var options: MarkerOptions
            points?.forEach { point ->
                address = point.address
                // Points missing either coordinate are skipped entirely: no marker, no part in the
                // bounds and no info window.
                if (address.latitude.isEmpty() || address.longitude.isEmpty()) {
                    return@forEach
                }
                position = LatLng(address.latitude.toDouble(), address.longitude.toDouble())
                builder.include(position)
                hasBounds = true
                options = MarkerOptions()
                    .position(position)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_markertiny))
                    .anchor(0.5f, 0.9f)
                val marker = googleMap.addMarker(options)
                // Only markers that were created and have an ID are recorded, so getInfoWindow and
                // the click listener see exactly the plotted points.
                if (marker != null && marker.id != null) {
                    markerPoints[marker.id] = point
                }
            }

            // Set the map bounds for the user
            if (hasBounds) {
                // Fits the camera to all plotted coordinates with 64 dp of padding converted to
                // pixels; with a single coordinate the bounds collapse to that point.
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        DimensionConverter.instance.dpToPx(64).toInt()
                    )
                )
            }

            // Fade in the map view after loading completes
            googleMap.setOnMapLoadedCallback {
                // Reverses the alpha of 0 set in onCreate and loadStarted, so the map appears only
                // after it has loaded.
                mapFragment.view?.animate()?.alpha(1f)?.start()
            }
        }
    }

    public override fun loadStarted() {
        Logger.debug("loadStarted()")
        // The map stays hidden while loading, and showAlert's map-loaded callback animates it back
        // to full opacity.
        mapFragment.view?.alpha = 0f
        alertGoogleMapBinding.loadingindicator.visibility = View.VISIBLE
    }

    override fun getContentView(): View {
        // Returns the window's content root view.
        return findViewById<View>(android.R.id.content)!!
    }

    override fun hideAlert() {
        finish()
    }

    /**
     * Closes the WebActivity opened from the detail button. It then sets result code 8196 before
     * finishing, so the activity that started this one receives it.
     */
    override fun clearAlerts() {
        // Ask the web activity to self-destruct
        finishActivity(8192)

        // Ask the map to self-destruct as well
        setResult(8196)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result, whether from the detail page (8192) or from re-login (4096), goes to the
        // presenter with its codes before the default handling runs.
        presenter.onSystemUiVisibilityChanged(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar becomes the action bar; when the bar exists it shows the up arrow and takes
        // its title from the intent alert.
        setSupportActionBar(alertGoogleMapBinding.toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
            ab.title = alert.title
        }
        // The navigation icon behaves like the back key.
        alertGoogleMapBinding.toolbar.setNavigationOnClickListener(
            View.OnClickListener {
                onBackPressed()
            })
        // The map stays fully transparent until showAlert's map-loaded callback fades it in.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.view?.alpha = 0f
        mapFragment.getMapAsync { googleMap ->
            // Only markers backed by point data are left to the map's default handling
            googleMap.setOnMarkerClickListener { marker -> !markerPoints.containsKey(marker.id) }
            val ui = googleMap.uiSettings
            // The map toolbar, zoom buttons and compass are switched off.
            ui.setMapToolbarEnabled(false)
            ui.setZoomControlsEnabled(false)
            ui.setCompassEnabled(false)
        }
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        // Stored for the info window, which styles its views with these theme fonts and colours
        // when a marker is tapped.
        this.branding = branding
        val binding = alertGoogleMapBinding
        binding.toolbar.overflowIcon?.setColorFilter(
            branding.theme.colors.headerFont(),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.toolbar.setBackgroundColor(branding.theme.colors.accent())
        binding.toolbar.setTitleTextColor(branding.theme.colors.headerFont())
        // Gives the large header font to the first TextView child of the toolbar, taken as the
        // title, and stops there.
        for (i in 0..binding.toolbar.childCount) {
            val view = binding.toolbar.getChildAt(i)
            if (view is TextView) {
                branding.theme.fonts.headerLarge().applyToText(view)
                break
            }
        }
        binding.toolbar.navigationIcon?.setColorFilter(
            branding.theme.colors.headerFont(),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.viewdetailbutton.setBackgroundColor(branding.theme.colors.accent())
        binding.viewdetailbutton.setTextColor(branding.theme.colors.headerFont())
        branding.theme.fonts.headerSmall().applyToText(binding.viewdetailbutton)
        binding.loadingindicator.progressTintList =
            ColorStateList.valueOf(branding.theme.colors.accent())
        // Branding is stored before the alert is loaded and marked read, so it is already set when
        // info windows are later built for the loaded points.
        presenter.loadMappableAlert(alert)
        presenter.markAlertRead(alert)
    }

    /**
     * Supplies the whole info window for point markers and caches the last view built, keyed by
     * marker ID.
     */
    private inner class MarkerInfoAdapter : GoogleMap.InfoWindowAdapter {
        private var infoView: View? = null

        // The last marker the info window was requested for
        private var lastMarkerId: String? = null

        init {
            // Clicking empty map drops the cached view and marker ID, so the next tap on the same
            // marker inflates a fresh window.
            mapFragment.getMapAsync { googleMap: GoogleMap ->
                googleMap.setOnInfoWindowClickListener(null)
                googleMap.setOnMapClickListener {
                    // Drop the cached info view
                    googleMap.setOnInfoWindowClickListener(null)
                    infoView = null
                    lastMarkerId = null
                }
            }
        }

        override fun getInfoContents(marker: Marker): View? {
            // Reached only when getInfoWindow returns null; returning null here too leaves the
            // map's default window.
            return null
        }

        override fun getInfoWindow(marker: Marker): View? {
            // Markers without point data fall through to the default window.
            val data = markerPoints[marker.id] ?: return null

            // If it's the same marker, return the cached view
            if (lastMarkerId == marker.id) {
                // MarkerImageListener calls showInfoWindow again once the image arrives. This
                // branch then returns the same view, now holding the loaded image, instead of
                // inflating a new one and starting another load.
                return infoView
            }
            var imageURL = ""
            if (!data.imageURL.isNullOrBlank()) {
                // The stored URL is decoded, then spaces are re-encoded: "a%20b+c" decodes to "a b
                // c" and becomes "a%20b%20c".
                imageURL = URLDecoder.decode(data.imageURL, "UTF-8")
                imageURL = imageURL.replace(" ", "%20")
            }
            val inflater = LayoutInflater.from(this@AlertGoogleMapActivity)
            // Recorded before the view is built, so the refresh from MarkerImageListener takes the
            // cache branch above.
            lastMarkerId = marker.id
            if (!imageURL.isBlank()) {
                // In the image layout, a placeholder icon shows while Glide loads, and the caption
                // stays hidden unless the load fails.
                infoView = inflater.inflate(R.layout.infowindow_image, null)
                val image = infoView!!.findViewById<ImageView>(R.id.image)!!
                val text = infoView!!.findViewById<TextView>(R.id.textview)!!
                branding.theme.fonts.headerSmall().applyToText(text)
                image.setImageResource(R.drawable.icon_android)
                text.visibility = View.GONE

                // Initiate the image load request
                loadMarkerImage(
                    imageURL, image, R.drawable.icon_android,
                    MarkerImageListener(data, image, marker, text, this@AlertGoogleMapActivity)
                )
            } else {
                // With no image URL, the text-only layout is used and no load starts.
                infoView = inflater.inflate(R.layout.infowindow_text, null)
            }
            val name = infoView!!.findViewById<TextView>(R.id.textviewname)!!
            branding.theme.fonts.headerLarge().applyToText(name)
            name.setTextColor(branding.theme.colors.baseline())
            if (!data.name.isNullOrBlank()) {
                name.text = data.name
            } else {
                name.visibility = View.GONE
            }
            val address = infoView!!.findViewById<TextView>(R.id.textviewaddress)!!
            branding.theme.fonts.headerSmall().applyToText(address)
            address.setTextColor(branding.theme.colors.baseline())
            val addressStr = StringBuilder()
            val pointAddress = data.address
            // Uses address1 alone when present; otherwise joins city and state with ", ". Blank
            // address1 with city "Dover" and state "DE" gives "Dover, DE", state alone gives "DE",
            // and all blank hides the view.
            if (!pointAddress.address1.isNullOrBlank()) {
                addressStr.append(pointAddress.address1)
            } else {
                val cityBlank = pointAddress.city.isNullOrBlank()
                val stateBlank = pointAddress.state.isNullOrBlank()
                if (!(cityBlank && stateBlank)) {
                    if (!cityBlank) {
                        addressStr.append(pointAddress.city)
                    }
                    if (addressStr.isNotEmpty() && !pointAddress.state.isNullOrBlank()) {
                        addressStr.append(", ")
                    }
                    if (!stateBlank) {
                        addressStr.append(pointAddress.state)
                    }
                }
            }
            if (addressStr.isNotEmpty()) {
                address.text = addressStr.toString()
            } else {
                address.visibility = View.GONE
            }
            return infoView
        }

        /**
         * The listener receives both the success and the failure of the request. The placeholder
         * shows meanwhile, and the image is centre-cropped with no fade.
         */
        private fun loadMarkerImage(
            imageURL: String, image: ImageView?,
            @DrawableRes placeholderId: Int, listener: RequestListener<String, GlideDrawable>
        ) {
            // @formatter:off
            Glide.with(this@AlertGoogleMapActivity)
                .load(imageURL)
                .listener(listener)
                .placeholder(placeholderId)
                .dontAnimate()
                .centerCrop()
                .into(image)

            // @formatter:on
        }
    }

    /**
     * Finishes the info window once its image load ends. Both callbacks return true, telling Glide
     * the result is handled, so they set the image themselves. They then call showInfoWindow,
     * because an open info window is a static snapshot of its view and must be redrawn.
     */
    private class MarkerImageListener(
        private val point: MappableAlertData.Point,
        private val imageView: ImageView,
        private val marker: Marker,
        private val title: TextView,
        private val activity: AlertGoogleMapActivity
    ) :
        RequestListener<String, GlideDrawable> {
        override fun onException(
            e: Exception?,
            model: String?,
            target: Target<GlideDrawable>?,
            isFirstResource: Boolean
        ): Boolean {
            Logger.error("onException: Error loading image at URL $target")

            // Show the image unavailable image and message
            point.imageRevealed = true
            // On failure the caption shows the not-available message in the warning colour, and
            // the image becomes the not-available icon.
            title.text = activity.getString(R.string.alert_image_not_available)
            title.setTextColor(
                ContextCompat.getColor(
                    title.context,
                    R.color.warning_textcolor
                )
            )
            title.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.icon_imagenotavailable)

            // Refresh the info window
            marker.showInfoWindow()
            return true
        }

        override fun onResourceReady(
            resource: GlideDrawable?, model: String?,
            target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean
        ): Boolean {
            // Show the image and refresh
            point.imageRevealed = true
            // Sets the drawable by hand, since returning true stops Glide from doing it.
            imageView.setImageDrawable(resource)
            marker.showInfoWindow()
            return true
        }
    }

    companion object
}
