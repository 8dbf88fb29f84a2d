/*
 * Registers ApiClientModule's seven provider methods with a Dagger 1 object graph through
 * generated adapters instead of reflection. getBindings gives the graph one adapter per method.
 * Each adapter is keyed by the string form of the type it provides, and the qualified Gson and
 * Retrofit keys carry a "@...ForApiClient()/" prefix. During linking, each adapter's attach asks
 * the Linker for the bindings its method needs, and getDependencies reports them for validation.
 * get then reads those values and calls the module method. The chain runs from Gson to Retrofit,
 * which also needs ApiAccessTokenProvider and ApiClientSettings from another module, and then to
 * each of the five API services built on that Retrofit.
 */
package com.brinovia.kontocloud.apiclient;

import com.brinovia.kontocloud.apiclient.api.AccountApi;
import com.brinovia.kontocloud.apiclient.api.AuthenticationApi;
import com.brinovia.kontocloud.apiclient.api.PaymentApi;
import com.brinovia.kontocloud.apiclient.api.SettingsApi;
import com.brinovia.kontocloud.apiclient.api.UserApi;
import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A manager of modules and plugger of bindings.
 */
public final class ApiClientModule$$ModuleAdapter extends ModuleAdapter<ApiClientModule> {
  /**
   * Empty, so the module declares no injectable entry-point types of its own.
   */
  private static final String[] INJECTS = {

  };
  private static final Class<?>[] STATIC_INJECTIONS = {

  };
  /**
   * No other modules are included, so every binding this module requests but does not contribute
   * must be supplied by another module in the same graph.
   */
  private static final Class<?>[] INCLUDES = {

  };

  public ApiClientModule$$ModuleAdapter() {
    // In Dagger 1's ModuleAdapter constructor the flags are overrides=false, complete=false and
    // library=true. The module does not replace other bindings. It is not complete alone, since it
    // requests ApiAccessTokenProvider and ApiClientSettings without contributing them. Its unused
    // bindings are not reported as errors.
    super(ApiClientModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false,  true);
  }

  /**
   * The graph calls this when no module instance was passed in; ApiClientModule has a no-arg
   * constructor and no fields.
   */
  @Override public ApiClientModule newModule() {
    return new ApiClientModule();
  }

  /**
   * A key must equal, character for character, the key a consumer requests. For example, the
   * qualified Gson key here does not satisfy a plain "com.google.gson.Gson" request.
   */
  @Override public void getBindings(BindingsGroup map, ApiClientModule module) {
    map.contributeProvidesBinding("@com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient()/com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("@com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient()/retrofit2.Retrofit", new ProvideRetrofitProvidesAdapter(module));
    map.contributeProvidesBinding("com.brinovia.kontocloud.apiclient.api.AccountApi", new ProvideAccountApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.brinovia.kontocloud.apiclient.api.AuthenticationApi", new ProvideAuthenticationApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.brinovia.kontocloud.apiclient.api.PaymentApi", new ProvidePaymentApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.brinovia.kontocloud.apiclient.api.UserApi", new ProvideUserApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.brinovia.kontocloud.apiclient.api.SettingsApi", new ProvideSettingsApiProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link com.brinovia.kontocloud.apiclient.ApiClientModule#provideGson()}.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    /**
     * Module whose provideGson is invoked; getBindings passes this same instance to all seven
     * adapters.
     */
    private final ApiClientModule module;

    public ProvideGsonProvidesAdapter(ApiClientModule module) {
      // The true argument marks the binding as singleton, matching @Singleton on provideGson, so
      // the graph reuses the first Gson it gets. The module class and method names serve Dagger's
      // diagnostics.
      super("@com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient()/com.google.gson.Gson", true, "com.brinovia.kontocloud.apiclient.ApiClientModule", "provideGson");
      this.module = module;
      // Library bindings are exempt from Dagger's check for bindings that nothing uses.
      setLibrary(true);
    }

    /**
     * No attach or getDependencies override is needed, because provideGson takes no arguments.
     */
    @Override public Gson get() {
      return module.provideGson();
    }
  }

  /**
   * A {@code @Provides} method for {@link com.brinovia.kontocloud.apiclient.ApiClientModule#provideRetrofit(ApiAccessTokenProvider, ApiClientSettings, Gson)}.
   */
  public static final class ProvideRetrofitProvidesAdapter extends ProvidesBinding<Retrofit> implements Provider<Retrofit> {
    private final ApiClientModule module;
    /**
     * These three fields stay null until the Linker calls attach, so get before attach throws
     * NullPointerException.
     */
    private Binding<ApiAccessTokenProvider> apiAccessTokenProvider;
    private Binding<ApiClientSettings> settings;
    private Binding<Gson> gson;

    public ProvideRetrofitProvidesAdapter(ApiClientModule module) {
      super("@com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient()/retrofit2.Retrofit", true, "com.brinovia.kontocloud.apiclient.ApiClientModule", "provideRetrofit");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Unqualified key, so the token provider must be bound elsewhere. ApiClientModule.class is
      // passed as the requester for error messages, and the class loader is used to find the
      // binding.
      apiAccessTokenProvider = (Binding<ApiAccessTokenProvider>) linker.requestBinding("com.brinovia.kontocloud.apiclient.ApiAccessTokenProvider", ApiClientModule.class, getClass().getClassLoader());
      settings = (Binding<ApiClientSettings>) linker.requestBinding("com.brinovia.kontocloud.apiclient.ApiClientSettings", ApiClientModule.class, getClass().getClassLoader());
      // Requests the qualified Gson, so the converter factory and ErrorInterceptor inside
      // provideRetrofit receive the same singleton that ProvideGsonProvidesAdapter returns.
      gson = (Binding<Gson>) linker.requestBinding("@com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient()/com.google.gson.Gson", ApiClientModule.class, getClass().getClassLoader());
    }

    /**
     * Only getBindings is filled. None of these values needs member injection, so
     * injectMembersBindings is left unchanged.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(apiAccessTokenProvider);
      getBindings.add(settings);
      getBindings.add(gson);
    }

    /**
     * Argument order must match provideRetrofit(ApiAccessTokenProvider, ApiClientSettings, Gson).
     * Each get() resolves its own binding, so the first Retrofit request may also create the Gson
     * singleton.
     */
    @Override public Retrofit get() {
      return module.provideRetrofit(apiAccessTokenProvider.get(), settings.get(), gson.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link com.brinovia.kontocloud.apiclient.ApiClientModule#provideAccountApi(Retrofit)}.
   */
  public static final class ProvideAccountApiProvidesAdapter extends ProvidesBinding<AccountApi> implements Provider<AccountApi> {
    private final ApiClientModule module;
    private Binding<Retrofit> retrofit;

    public ProvideAccountApiProvidesAdapter(ApiClientModule module) {
      super("com.brinovia.kontocloud.apiclient.api.AccountApi", true, "com.brinovia.kontocloud.apiclient.ApiClientModule", "provideAccountApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // All five API adapters request this same qualified Retrofit key, so every service shares
      // one Retrofit and one OkHttp client.
      retrofit = (Binding<Retrofit>) linker.requestBinding("@com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient()/retrofit2.Retrofit", ApiClientModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    /**
     * Since this binding is singleton, retrofit.create runs once per graph and every later request
     * receives the same AccountApi proxy.
     */
    @Override public AccountApi get() {
      return module.provideAccountApi(retrofit.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link com.brinovia.kontocloud.apiclient.ApiClientModule#provideAuthenticationApi(Retrofit)}.
   */
  public static final class ProvideAuthenticationApiProvidesAdapter extends ProvidesBinding<AuthenticationApi> implements Provider<AuthenticationApi> {
    private final ApiClientModule module;
    private Binding<Retrofit> retrofit;

    public ProvideAuthenticationApiProvidesAdapter(ApiClientModule module) {
      super("com.brinovia.kontocloud.apiclient.api.AuthenticationApi", true, "com.brinovia.kontocloud.apiclient.ApiClientModule", "provideAuthenticationApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Must use the qualified key; a plain "retrofit2.Retrofit" request would not resolve to the
      // Retrofit this module provides.
      retrofit = (Binding<Retrofit>) linker.requestBinding("@com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient()/retrofit2.Retrofit", ApiClientModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    /**
     * provideAuthenticationApi only wraps retrofit.create, so this call also builds the shared
     * Retrofit if it does not exist yet.
     */
    @Override public AuthenticationApi get() {
      return module.provideAuthenticationApi(retrofit.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link com.brinovia.kontocloud.apiclient.ApiClientModule#providePaymentApi(Retrofit)}.
   */
  public static final class ProvidePaymentApiProvidesAdapter extends ProvidesBinding<PaymentApi> implements Provider<PaymentApi> {
    private final ApiClientModule module;
    private Binding<Retrofit> retrofit;

    public ProvidePaymentApiProvidesAdapter(ApiClientModule module) {
      super("com.brinovia.kontocloud.apiclient.api.PaymentApi", true, "com.brinovia.kontocloud.apiclient.ApiClientModule", "providePaymentApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Same qualified Retrofit request as the other API adapters.
      retrofit = (Binding<Retrofit>) linker.requestBinding("@com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient()/retrofit2.Retrofit", ApiClientModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override public PaymentApi get() {
      // Singleton as well, so the first PaymentApi proxy is reused for the life of the graph.
      return module.providePaymentApi(retrofit.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link com.brinovia.kontocloud.apiclient.ApiClientModule#provideUserApi(Retrofit)}.
   */
  public static final class ProvideUserApiProvidesAdapter extends ProvidesBinding<UserApi> implements Provider<UserApi> {
    private final ApiClientModule module;
    private Binding<Retrofit> retrofit;

    public ProvideUserApiProvidesAdapter(ApiClientModule module) {
      super("com.brinovia.kontocloud.apiclient.api.UserApi", true, "com.brinovia.kontocloud.apiclient.ApiClientModule", "provideUserApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Same qualified Retrofit request as the other API adapters.
      retrofit = (Binding<Retrofit>) linker.requestBinding("@com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient()/retrofit2.Retrofit", ApiClientModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override public UserApi get() {
      // Delegates to provideUserApi with the shared Retrofit.
      return module.provideUserApi(retrofit.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link com.brinovia.kontocloud.apiclient.ApiClientModule#provideSettingsApi(Retrofit)}.
   */
  public static final class ProvideSettingsApiProvidesAdapter extends ProvidesBinding<SettingsApi> implements Provider<SettingsApi> {
    private final ApiClientModule module;
    private Binding<Retrofit> retrofit;

    public ProvideSettingsApiProvidesAdapter(ApiClientModule module) {
      super("com.brinovia.kontocloud.apiclient.api.SettingsApi", true, "com.brinovia.kontocloud.apiclient.ApiClientModule", "provideSettingsApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Same qualified Retrofit request as the other API adapters.
      retrofit = (Binding<Retrofit>) linker.requestBinding("@com.brinovia.kontocloud.apiclient.daggerutils.ForApiClient()/retrofit2.Retrofit", ApiClientModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override public SettingsApi get() {
      // Delegates to provideSettingsApi with the shared Retrofit.
      return module.provideSettingsApi(retrofit.get());
    }
  }
}
