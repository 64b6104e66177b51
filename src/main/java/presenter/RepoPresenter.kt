/*
 * Adds no behavior to BrandingPresenter2, but keeps its own reference to the configs repository it
 * is given.
 */
package presenter

import app.alerts.BrandingPresenter2
import app.config.repository.ConfigsRepository
import com.vellania.imc.api.Api

class RepoPresenter(mApi: Api, private var repo : ConfigsRepository) : BrandingPresenter2(mApi, repo)
