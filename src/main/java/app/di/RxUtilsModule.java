/*
 * Singleton module, reached through INSTANCE, that supplies RxUtils.
 */
package app.di;

import app.network.CommonSchedulersTransformer;
import app.network.RxUtils;

public final class RxUtilsModule {
  public static final RxUtilsModule INSTANCE = new RxUtilsModule();

  private RxUtilsModule() {}

  /**
   * Creates a new CommonSchedulersTransformer on every call, and nothing here caches it.
   */
  public final RxUtils provideRxUtils() {
    return new CommonSchedulersTransformer();
  }
}
