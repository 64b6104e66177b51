/*
 * Exposes DispatcherModule's Dispatchers.Default as an injectable CoroutineDispatcher, which
 * ConfigDaoImpl2Provider takes. checkNotNullFromProvides rejects null with NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DispatcherProvider implements Factory<kotlinx.coroutines.CoroutineDispatcher> {
  public static kotlinx.coroutines.CoroutineDispatcher provideDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDispatcher());
  }
}
