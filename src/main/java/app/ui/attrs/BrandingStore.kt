package app.ui.attrs

import network.request.AppContext

/**
 * The user's sign-in state as the screens read it.
 */
object BrandingStore {
    /**
     * True while the user token held by AppContext has not expired.
     */
    fun isUserTokenValid(): Boolean = AppContext.instance.token.body?.isValid() == true
}
