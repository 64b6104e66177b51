/*
 * Supplies UriHelper from NetworkModule.INSTANCE with no inputs, and ApiProvider and several
 * presenters take it. A null result throws NullPointerException.
 */
package app.di;

import app.network.UriHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UriHelperProvider implements Factory<UriHelper> {
  public static UriHelper provideUriHelper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUriHelper());
  }
}
