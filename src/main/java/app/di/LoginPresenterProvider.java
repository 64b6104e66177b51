/*
 * Supplies LoginPresenter, the provider with the most inputs here. Eight dependencies, among them
 * ImcCookieManager, UriHelper, RxUtils, TelvaVex and IEpsRepository, go to UseCaseModule.INSTANCE
 * in their declared order.
 */
package app.di;

import app.alerts.LoginPresenter;
import app.config.repository.ConfigsRepository;
import app.eps.repository.IEpsRepository;
import app.telvavex.TelvaVex;
import app.network.RxUtils;
import app.network.UriHelper;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.ImcCookieManager;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoginPresenterProvider implements Factory<LoginPresenter> {
  public static LoginPresenter provideLoginPresenter(Api api, Session session, UriHelper uriHelper,
      TelvaVex telvaVex, ImcCookieManager cookieManager, RxUtils rxUtils,
      ConfigsRepository configsRepository, IEpsRepository epsRepository) {
    // All eight parameter types differ, so a misordered argument fails to compile. Only the
    // returned presenter is null-checked, and a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLoginPresenter(api, session, uriHelper, telvaVex, cookieManager, rxUtils, configsRepository, epsRepository));
  }
}
