/*
 * Supplies a LoginSignUpApi for injection. Each get() resolves an EndpointsDirectory, an
 * HttpClients and a MatomoTracker from the stored providers and hands them to
 * MultiApiModule.provideLoginSignUpApi through the static provideLoginSignUpApi. That static
 * method is the only route into the module: get() uses it, and callers that already hold the three
 * instances can call it directly. The two create overloads build the same factory; they differ
 * only in whether the providers arrive as javax.inject or dagger.internal types.
 */
package talmeno.ilokyou.di.hilt.viewmodel_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.HttpClients;
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory;
import talmeno.ilokyou.api.services.LoginSignUpApi;
import talmeno.ilokyou.app.MatomoTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiApiModule_ProvideLoginSignUpApiFactory implements Factory<LoginSignUpApi> {
  /**
   * Module instance whose provideLoginSignUpApi method builds the result; get() calls this same
   * instance every time.
   */
  private final MultiApiModule module;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<HttpClients> apiProvider;

  private final Provider<MatomoTracker> matomoTrackerProvider;

  public MultiApiModule_ProvideLoginSignUpApiFactory(MultiApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    this.module = module;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.apiProvider = apiProvider;
    this.matomoTrackerProvider = matomoTrackerProvider;
  }

  @Override
  public LoginSignUpApi get() {
    // Nothing is cached here, so each call asks all three providers again and runs the module
    // method again. Java evaluates arguments left to right, so the endpoints directory is resolved
    // first and the tracker last.
    return provideLoginSignUpApi(module, endpointsDirectoryProvider.get(), apiProvider.get(), matomoTrackerProvider.get());
  }

  public static MultiApiModule_ProvideLoginSignUpApiFactory create(MultiApiModule module,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<MatomoTracker> matomoTrackerProvider) {
    // Wraps each javax.inject provider so that the fields can stay typed as
    // dagger.internal.Provider.
    return new MultiApiModule_ProvideLoginSignUpApiFactory(module, Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(matomoTrackerProvider));
  }

  public static LoginSignUpApi provideLoginSignUpApi(MultiApiModule instance,
      EndpointsDirectory endpointsDirectory, HttpClients api, MatomoTracker matomoTracker) {
    // If the module returns null, this throws a NullPointerException instead of letting null reach
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginSignUpApi(endpointsDirectory, api, matomoTracker));
  }

  public static MultiApiModule_ProvideLoginSignUpApiFactory create(MultiApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider,
      Provider<MatomoTracker> matomoTrackerProvider) {
    return new MultiApiModule_ProvideLoginSignUpApiFactory(module, endpointsDirectoryProvider, apiProvider, matomoTrackerProvider);
  }
}
