/*
 * Extends BrandingPresenter2 with read access to a Session. It returns the session's subtype,
 * which may be null, and the session object itself.
 */
package presenter

import app.alerts.BrandingPresenter2
import app.config.repository.ConfigsRepository
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.zalmeto.internal.services.authentication.models.Subtype

class SessionPresenter(mApi: Api, private val session: Session, repo : ConfigsRepository) : BrandingPresenter2(mApi, repo)
{

    fun getSubtype(): Subtype? {
        return session.subtype
    }

    fun getSession(): Session {
        return session
    }
}
