/*
 * Supplies the Gson instance from NetworkModule.INSTANCE, which RetrofitProvider takes alongside
 * OkHttpClient. A null result throws NullPointerException.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GsonProvider implements Factory<Gson> {
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGson());
  }
}
