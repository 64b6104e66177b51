/*
 * Declares a presenter that adds nothing to BrandingPresenter2's behaviour.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import com.vellania.imc.api.Api

class FallbackPresenter(mApi: Api, repo: ConfigsRepository) :
    BrandingPresenter2(mApi, repo) {}
