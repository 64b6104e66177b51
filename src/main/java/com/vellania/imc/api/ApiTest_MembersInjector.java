/*
 * Dagger members injector for ApiTest: injectMembers pulls one Api and one Gson from the held
 * providers and writes them into the instance's api and gson fields through the static helpers,
 * which components can also call directly.
 */
package com.vellania.imc.api;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ApiTest_MembersInjector  implements MembersInjector<ApiTest> {
  private final Provider<Api> apiProvider;

  private final Provider<Gson> gsonProvider;

  public ApiTest_MembersInjector(Provider<Api> apiProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ApiTest> create(Provider<Api> apiProvider,
      Provider<Gson> gsonProvider) {
    return new ApiTest_MembersInjector(apiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ApiTest instance) {
    // Whether get returns a fresh or shared object depends on the provider's binding scope.
    injectApi(instance, apiProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApi(ApiTest instance, Api api) {
    instance.api = api;
  }

  public static void injectGson(ApiTest instance, Gson gson) {
    instance.gson = gson;
  }
}
