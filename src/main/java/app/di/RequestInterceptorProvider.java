/*
 * Builds the RequestInterceptor from an Android Context via NetworkModule.INSTANCE.
 * OkHttpClientProvider takes it as one of its four inputs, and a null result throws
 * NullPointerException.
 */
package app.di;

import android.content.Context;

import com.vellania.imc.api.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RequestInterceptorProvider implements Factory<RequestInterceptor> {
  public static RequestInterceptor provideRequestInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRequestInterceptor(context));
  }
}
