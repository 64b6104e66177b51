/*
 * Turns the Retrofit instance into RetrofitApi through NetworkModule.INSTANCE, and ApiProvider
 * then wraps that in Api. A null result throws NullPointerException.
 */
package app.di;

import com.vellania.imc.api.RetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class RetrofitApiProvider implements Factory<RetrofitApi> {
  public static RetrofitApi provideRetrofitApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitApi(retrofit));
  }
}
