/*
 * Builds Retrofit via NetworkModule.INSTANCE from the OkHttpClient and Gson supplied by their
 * providers. RetrofitApiProvider consumes it, and a null result throws NullPointerException.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, gson));
  }
}
