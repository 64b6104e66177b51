/*
 * Shows an error screen after identity verification fails. Its done button sends the user back to
 * LoginActivity, and the back button finishes this screen with a fade transition.
 */
package com.vellania.imc.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.vellania.imc.R
import com.vellania.imc.skacore.widget.ImcProgressButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IdVerificationErrorActivity : Hilt_IdVerificationErrorActivity() {

    lateinit var closeButton: ImcProgressButton

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_verification_error)

        // The !! makes a missing done_button in the layout fail here, not at the later click.
        closeButton = findViewById(R.id.done_button)!!

        closeButton.setOnClickListener { view -> this.handleCloseClick(this, view) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_fade_in, R.anim.slide_out_fade_out)
    }

    private fun handleCloseClick(activity: IdVerificationErrorActivity, view: View) {
        val intent = Intent(activity, LoginActivity::class.java)
        // With CLEAR_TOP, if a LoginActivity is already in the task, every activity above it, this
        // one included, is finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_fade_out, R.anim.slide_out_fade_in)
    }
}
