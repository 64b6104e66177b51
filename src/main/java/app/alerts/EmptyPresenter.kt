package app.alerts

import app.config.repository.ConfigsRepository
import com.vellania.imc.api.Api

/**
 * Presenter for the Empty view.
 *
 * @param mApi reference to the Api
 */
class EmptyPresenter(mApi: Api, repo: ConfigsRepository) :
    BrandingPresenter2(mApi, repo)
