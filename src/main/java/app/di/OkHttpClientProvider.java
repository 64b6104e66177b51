/*
 * Builds the OkHttpClient via NetworkModule's provideHttpClient from an SSLSocketFactory,
 * RequestInterceptor, ImcCookieManager and SessionInterceptor. Each input comes from its own
 * provider here, and the client then feeds RetrofitProvider. A null result throws
 * NullPointerException.
 */
package app.di;

import com.vellania.imc.api.ImcCookieManager;
import com.vellania.imc.api.RequestInterceptor;
import com.vellania.imc.api.SessionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements Factory<OkHttpClient> {
  public static OkHttpClient provideOkHttpClient(SSLSocketFactory sslSocketFactory,
      RequestInterceptor requestInterceptor, ImcCookieManager cookieManager,
      SessionInterceptor sessionInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(sslSocketFactory, requestInterceptor, cookieManager, sessionInterceptor));
  }
}
