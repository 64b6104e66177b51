/*
 * Presenter that adds only a held Session and its own repository reference to the inherited
 * branding behaviour.
 */
package app.alerts

import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import app.config.repository.ConfigsRepository

class SessionPresenter(
    mApi: Api,
    private val session: Session,
    private val repo: ConfigsRepository
) : BrandingPresenter2(mApi, repo)
