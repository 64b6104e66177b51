/*
 * Assembles Api from RetrofitApi, RxUtils, UriHelper and SessionInterceptor through
 * NetworkModule.INSTANCE. OkHttpClientProvider also takes the SessionInterceptor type, so both
 * consume that dependency. A null Api throws NullPointerException.
 */
package app.di;

import app.network.RxUtils;
import app.network.UriHelper;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.RetrofitApi;
import com.vellania.imc.api.SessionInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiProvider implements Factory<Api> {
  public static Api provideApi(RetrofitApi retrofitApi, RxUtils rxUtils, UriHelper uriHelper,
      SessionInterceptor sessionInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApi(retrofitApi, rxUtils, uriHelper, sessionInterceptor));
  }
}
