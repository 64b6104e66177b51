/*
 * Function object that accepts any Intent and ignores it, acting as a no-op listener.
 */
package app.branding

import android.content.Intent

object NoOpIntentListener : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        consumeIntent(intent)
    }

    private fun consumeIntent(@Suppress("UNUSED_PARAMETER") intent: Intent) {
    }
}
