/*
 * Supplies the SSLSocketFactory from NetworkModule.INSTANCE with no inputs. OkHttpClientProvider
 * takes it first among its four inputs, and a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.net.ssl.SSLSocketFactory;

public abstract class SslSocketFactoryProvider implements Factory<SSLSocketFactory> {
  public static SSLSocketFactory provideSslSocketFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSslSocketFactory());
  }
}
