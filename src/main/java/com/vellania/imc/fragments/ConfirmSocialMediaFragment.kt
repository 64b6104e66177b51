/*
 * Shows a social media account that was just retrieved so the user can accept or reject linking
 * it, and reports the choice to the Listener given at construction. setProviderName and
 * setBranding must be called before the view is created, because onViewCreated reads both lateinit
 * fields. Both buttons first check connectivity; when offline, they only show a no-connection
 * banner. Cancel notifies onAccountDismissed and removes the fragment itself, while Confirm
 * notifies onAccountAccepted and leaves the fragment in place. The profile image goes through
 * Glide with the nested CircleCropTransformation, and an empty URL falls back to a stock icon.
 */
package com.vellania.imc.fragments

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.FragmentConfirmSocialMediaBinding
import com.vellania.imc.skacore.widget.ErrorBannerManager
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import kotlin.math.roundToInt
import enrollment.view.BaseView
import app.enrollment.ui.AppFonts
import app.enrollment.ui.NetworkConnectivityChecker
import app.enrollment.ui.viewBinding

/**
 * Displays info of a social media account that was just
 * retrieved to confirm if the user really wants to link this account.
 */
class ConfirmSocialMediaFragment constructor(
    private val account: SocialMediaAccount,
    private val listener: Listener
) : Fragment(R.layout.fragment_confirm_social_media), BaseView {

    private val binding by viewBinding(FragmentConfirmSocialMediaBinding::bind)

    /**
     * Both callbacks receive the same account instance that was passed to the constructor.
     */
    interface Listener {
        fun onAccountDismissed(account: SocialMediaAccount)
        fun onAccountAccepted(account: SocialMediaAccount)
    }

    private lateinit var mProviderName: String
    private lateinit var mBranding: Branding

    fun setBranding(branding: Branding) {
        mBranding = branding
    }

    fun setProviderName(name: String) {
        mProviderName = name
    }

    /**
     * Closes this fragment
     */
    fun closeFragment() {
        // Uses the manager that added this fragment; when it is null, the call does nothing, and
        // commit applies the removal asynchronously.
        fragmentManager?.beginTransaction()
            ?.remove(this@ConfirmSocialMediaFragment)
            ?.commit()
    }

    // Callback(s)
    private fun onCancelClicked(view: View) {
        // Connectivity is checked again on every tap with the application context, so a dropped
        // connection blocks the callback.
        if (NetworkConnectivityChecker().isConnected(ImcApplication.getInstance())) {
            listener.onAccountDismissed(account)
            closeFragment()
        } else {
            showMessage(
                resources.getString(R.string.no_connection),
                resources.getString(R.string.no_connection_message)
            )
        }
    }

    private fun onConfirmClicked(view: View) {
        if (NetworkConnectivityChecker().isConnected(ImcApplication.getInstance())) {
            // Unlike cancel, accepting does not close the fragment; the listener or a later
            // closeFragment call must remove it.
            listener.onAccountAccepted(account)
        } else {
            showMessage(
                resources.getString(R.string.no_connection),
                resources.getString(R.string.no_connection_message)
            )
        }
    }

    // Methods

    override fun showMessage(title: String?, message: String?) {
        // If getInstance returns null, the message is silently not shown.
        ErrorBannerManager.getInstance()?.showMessage(title, message)
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    fun getRootView(): View {
        TODO("Not yet implemented")
    }

    override fun showError(exception: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun applyBranding(branding: Branding) {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            txtvConfirmAccountDesc.typeface = AppFonts.getRobotoRegular()
            txtvConfirmAccountTitle.typeface = AppFonts.getRobotoMedium()
            txtvSocialMediaName.typeface = AppFonts.getRobotoRegular()
            socialMediaCancelButton.typeface = AppFonts.getRobotoRegular()
            socialMediaConfirmButton.typeface = AppFonts.getRobotoRegular()

            // Given a provider name "X", the title becomes "Confirm X Account".
            txtvConfirmAccountTitle.text = "Confirm ${mProviderName} Account"
            txtvSocialMediaName.text = account.name
            // The resource string must hold a format placeholder for the provider name.
            txtvConfirmAccountDesc.text = String.format(
                resources.getString(R.string.guarantor_social_media_confirm_account),
                mProviderName
            )

            val strokeWidth = 2f // 2dp
            // Converts 2 dp to whole pixels: 3 px at density 1.5 and 6 px at density 3.0.
            val intStrokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                strokeWidth,
                resources.displayMetrics
            ).roundToInt()
            // The cast requires the button background in the layout to be a GradientDrawable; its
            // stroke and the button text both take the branding primary color.
            val drawable = socialMediaCancelButton.background as GradientDrawable
            drawable.setStroke(
                intStrokeWidth,
                mBranding.theme.colors.primaryColor()
            )
            socialMediaCancelButton.setTextColor(mBranding.theme.colors.primaryColor())

            // Null and empty URLs both show the ic_account_circle placeholder.
            if (!account.profileImage.isNullOrEmpty()) {
                Glide.with(requireContext())
                    .load(account.profileImage)
                    .transform(CircleCropTransformation(context))
                    .into(imgvProfileImage)
            } else {
                imgvProfileImage.setImageResource(R.drawable.ic_account_circle)
            }

            socialMediaCancelButton.setOnClickListener {
                onCancelClicked(it)
            }

            socialMediaConfirmButton.setOnClickListener {
                onConfirmClicked(it)
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * A Glide bitmap transformation that turns any image into a circle whose diameter is its
     * shorter side.
     */
    class CircleCropTransformation(context: Context?) : BitmapTransformation(context) {
        companion object {
            private fun cropToCircle(pool: BitmapPool, source: Bitmap?): Bitmap? {
                if (source == null) return null
                // A 400x300 source gives size 300, x 50 and y 0, so the centered 300x300 square is
                // cut out.
                val size = Math.min(source.width, source.height)
                val x = (source.width - size) / 2
                val y = (source.height - size) / 2
                val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
                // A reusable bitmap of the right size is taken from Glide's pool when one exists;
                // otherwise a new one is allocated.
                var result = pool[size, size, Bitmap.Config.ARGB_8888]
                if (result == null) {
                    result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                }
                val canvas = Canvas(result)
                val paint = Paint()
                // The clamped shader paints the square only inside the circle of radius size/2, so
                // the corners are left unpainted.
                paint.shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP)
                paint.isAntiAlias = true
                val r = size / 2f
                canvas.drawCircle(r, r, r, paint)
                return result
            }
        }


        /**
         * outWidth and outHeight are ignored; the output size comes only from the source bitmap.
         */
        override fun transform(pool: BitmapPool, toTransform: Bitmap?, outWidth: Int, outHeight: Int): Bitmap? {
            return cropToCircle(pool, toTransform)
        }

        override fun getId(): String {
            // The class name serves as Glide's cache key for this transformation, so all instances
            // count as the same transformation.
            return CircleCropTransformation::class.java.name
        }
    }
}
