/*
 * Builds a BrandingPresenter2 from an Api and a configs repository, adding no behavior.
 */
package presenter

import app.alerts.BrandingPresenter2
import app.config.repository.ConfigsRepository
import com.vellania.imc.api.Api

class SimplePresenter(mApi: Api, repo : ConfigsRepository) : BrandingPresenter2(mApi, repo)
