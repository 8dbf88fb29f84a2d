/*
 * Supplies the authorized-tenant OkHttpClient. get() pulls a builder and two interceptors from
 * their providers and hands them to NetworkModule.authorizedOkHttpClient through the static
 * helper. The helper rejects a null result. The factory stores only the module and providers and
 * caches nothing.
 */
package com.talvabex.appcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_AuthorizedOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  /**
   * Passed as the first interceptor argument, so the client adds it before the dynamic host
   * interceptor and it runs first.
   */
  private final Provider<Interceptor> userInterceptorProvider;

  private final Provider<Interceptor> dynamicHostInterceptorProvider;

  public NetworkModule_AuthorizedOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> userInterceptorProvider,
      Provider<Interceptor> dynamicHostInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.userInterceptorProvider = userInterceptorProvider;
    this.dynamicHostInterceptorProvider = dynamicHostInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder provider returns a new builder on each call, so interceptors added for this
    // client stay out of the others.
    return authorizedOkHttpClient(module, builderProvider.get(), userInterceptorProvider.get(), dynamicHostInterceptorProvider.get());
  }

  public static NetworkModule_AuthorizedOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> userInterceptorProvider,
      Provider<Interceptor> dynamicHostInterceptorProvider) {
    return new NetworkModule_AuthorizedOkHttpClientFactory(module, builderProvider, userInterceptorProvider, dynamicHostInterceptorProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module hands back null instead of a client.
   */
  public static OkHttpClient authorizedOkHttpClient(NetworkModule instance, OkHttpClient.Builder builder,
      Interceptor userInterceptor, Interceptor dynamicHostInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.authorizedOkHttpClient(builder, userInterceptor, dynamicHostInterceptor));
  }
}
