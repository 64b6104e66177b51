/*
 * Supplies IEpsRepository from NetworkModule's provideInternalEps with no inputs, while
 * TelvaVexProvider uses provideEps. A null result throws NullPointerException.
 */
package app.di;

import app.eps.repository.IEpsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EpsRepositoryProvider implements Factory<IEpsRepository> {
  public static IEpsRepository provideEpsRepository() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInternalEps());
  }
}
