package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DispatcherProvider implements Factory<r9.H_2> {
  /**
   * Null-checks DispatcherModule's result; ConfigDaoImpl2Provider consumes this dispatcher type.
   */
  public static r9.H_2 provideDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDispatcher());
  }
}
