/*
 * Supplies SessionInterceptor from NetworkModule.INSTANCE with no inputs. Both
 * OkHttpClientProvider and ApiProvider take this type, and a null result throws
 * NullPointerException.
 */
package app.di;

import com.vellania.imc.api.SessionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionInterceptorProvider implements Factory<SessionInterceptor> {
  public static SessionInterceptor provideSessionInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSessionInterceptor());
  }
}
