/*
 * Supplies PromoCodePresenter through UseCaseModule.INSTANCE from Api, TelvaVex, ConfigsRepository
 * and IEpsRepository, with no Session. It is one of the presenters that need both TelvaVex and
 * IEpsRepository.
 */
package app.di;

import app.alerts.PromoCodePresenter;
import app.config.repository.ConfigsRepository;
import app.eps.repository.IEpsRepository;
import app.telvavex.TelvaVex;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PromoCodePresenterProvider implements Factory<PromoCodePresenter> {
  /**
   * Order is api, telvaVex, configs, epsRepository, matching UseCaseModule; a null presenter
   * throws NullPointerException here.
   */
  public static PromoCodePresenter providePromoCodePresenter(Api api, TelvaVex telvaVex,
      ConfigsRepository configsRepository, IEpsRepository epsRepository) {
    // Each call delegates afresh, so whether instances are shared rests on the module, not on this
    // method.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePromoCodePresenter(api, telvaVex, configsRepository, epsRepository));
  }
}
