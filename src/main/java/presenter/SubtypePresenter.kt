/*
 * Extends BrandingPresenter2 only to return the subtype of the given session, which may be null.
 */
package presenter

import app.alerts.BrandingPresenter2
import app.config.repository.ConfigsRepository
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.zalmeto.internal.services.authentication.models.Subtype

class SubtypePresenter(mApi: Api, private var session: Session, repo : ConfigsRepository) : BrandingPresenter2(mApi, repo) {
    fun getSubtype(): Subtype? {
        return session.subtype
    }
}
