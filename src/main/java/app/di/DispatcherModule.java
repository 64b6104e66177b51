/*
 * Singleton module whose only binding returns Kotlin's shared Dispatchers.Default coroutine
 * dispatcher.
 */
package app.di;

public final class DispatcherModule {
  public static final DispatcherModule INSTANCE = new DispatcherModule();

  private DispatcherModule() {}

  public final kotlinx.coroutines.CoroutineDispatcher provideDispatcher() {
    return kotlinx.coroutines.Dispatchers.getDefault();
  }
}
