package app.di;

/**
 * Stateless singleton; the private constructor leaves INSTANCE as the only instance.
 */
public final class DispatcherModule {
  public static final DispatcherModule INSTANCE = new DispatcherModule();

  private DispatcherModule() {}

  public final r9.H_2 provideDispatcher() {
    return r9.Z_2.a();
  }
}
