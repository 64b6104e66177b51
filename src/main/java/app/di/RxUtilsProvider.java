/*
 * Exposes RxUtilsModule's CommonSchedulersTransformer as RxUtils, so each call gets a new object.
 * A null result throws NullPointerException.
 */
package app.di;

import app.network.RxUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RxUtilsProvider implements Factory<RxUtils> {
  public static RxUtils provideRxUtils() {
    return Preconditions.checkNotNullFromProvides(RxUtilsModule.INSTANCE.provideRxUtils());
  }
}
