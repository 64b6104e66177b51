/*
 * Adds no members: it passes the Api and repository to BrandingPresenter2 and keeps a Session.
 */
package app.alerts

import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import app.config.repository.ConfigsRepository

class SessionService(
    mApi: Api,
    private val session: Session,
    private val repository4: ConfigsRepository
) : BrandingPresenter2(mApi, repository4) {
}
