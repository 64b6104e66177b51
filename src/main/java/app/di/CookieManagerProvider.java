/*
 * Supplies ImcCookieManager from NetworkModule.INSTANCE with no inputs. OkHttpClientProvider and
 * LoginPresenterProvider both take this type, and a null result throws NullPointerException.
 */
package app.di;

import com.vellania.imc.api.ImcCookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CookieManagerProvider implements Factory<ImcCookieManager> {
  public static ImcCookieManager provideCookieManager() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCookieManager());
  }
}
