/*
 * Supplies DeviceService through UseCaseModule.INSTANCE from Api, TelvaVex, Session and
 * ConfigsRepository, in that order, which must match the module method. A null result throws
 * NullPointerException before it reaches the caller.
 */
package app.di;

import app.alerts.DeviceService;
import app.config.repository.ConfigsRepository;
import app.telvavex.TelvaVex;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DeviceServiceProvider implements Factory<DeviceService> {
  public static DeviceService provideDeviceService(Api api, TelvaVex telvaVex, Session session,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDeviceService(api, telvaVex, session, configsRepository));
  }
}
