/*
 * Builds the EndpointsDirectory from a URL String by calling HttpModule.provideEndpointsDirectory
 * and rejecting a null result. The String is read from baseUrlProvider on each get, and nothing is
 * kept between calls. The only qualifier recorded for this binding is ApiUrl.
 */
package talmeno.ilokyou.di.hilt.singleton_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ApiUrl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpModule_ProvideEndpointsDirectoryFactory implements Factory<EndpointsDirectory> {
  private final HttpModule module;

  // Provider of the URL String passed to the module method. It is asked again on every get.
  private final Provider<String> baseUrlProvider;

  public HttpModule_ProvideEndpointsDirectoryFactory(HttpModule module,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public EndpointsDirectory get() {
    return provideEndpointsDirectory(module, baseUrlProvider.get());
  }

  public static HttpModule_ProvideEndpointsDirectoryFactory create(HttpModule module,
      javax.inject.Provider<String> baseUrlProvider) {
    return new HttpModule_ProvideEndpointsDirectoryFactory(module, Providers.asDaggerProvider(baseUrlProvider));
  }

  public static HttpModule_ProvideEndpointsDirectoryFactory create(HttpModule module,
      Provider<String> baseUrlProvider) {
    return new HttpModule_ProvideEndpointsDirectoryFactory(module, baseUrlProvider);
  }

  // Static form of the module call, usable when a URL is already in hand. A null directory raises
  // NullPointerException.
  public static EndpointsDirectory provideEndpointsDirectory(HttpModule instance, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideEndpointsDirectory(baseUrl));
  }
}
