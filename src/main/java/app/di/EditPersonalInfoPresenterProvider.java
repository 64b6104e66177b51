/*
 * Supplies EditPersonalInfoPresenter from Api, Session, IEpsRepository and ConfigsRepository via
 * UseCaseModule.INSTANCE. IEpsRepository comes before ConfigsRepository here, as in
 * PhoneVerification but not EnrollmentVerification or PromoCode, so copy the order from each
 * module method. A null result throws NullPointerException.
 */
package app.di;

import app.config.repository.ConfigsRepository;
import app.eps.repository.IEpsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.EditPersonalInfoPresenter;

public abstract class EditPersonalInfoPresenterProvider implements Factory<EditPersonalInfoPresenter> {
  public static EditPersonalInfoPresenter provideEditPersonalInfoPresenter(Api api, Session session,
      IEpsRepository epsRepository, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideEditPersonalInfoPresenter(api, session, epsRepository, configsRepository));
  }
}
