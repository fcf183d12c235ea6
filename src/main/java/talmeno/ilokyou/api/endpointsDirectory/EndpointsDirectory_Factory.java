/*
 * Builds EndpointsDirectory from a single String taken from the binding qualified as ApiUrl, even
 * though the parameter is named baseUrl. get() asks the provider for the string on each call and
 * hands it to the constructor through newInstance. The create overloads take either provider type.
 */
package talmeno.ilokyou.api.endpointsDirectory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ApiUrl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EndpointsDirectory_Factory implements Factory<EndpointsDirectory> {
  // This reads the ApiUrl-qualified String, not the BaseUrl one that HttpClients_Factory uses, so
  // the two addresses can differ.
  private final Provider<String> baseUrlProvider;

  public EndpointsDirectory_Factory(Provider<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public EndpointsDirectory get() {
    return newInstance(baseUrlProvider.get());
  }

  public static EndpointsDirectory_Factory create(
      javax.inject.Provider<String> baseUrlProvider) {
    return new EndpointsDirectory_Factory(Providers.asDaggerProvider(baseUrlProvider));
  }

  public static EndpointsDirectory_Factory create(Provider<String> baseUrlProvider) {
    return new EndpointsDirectory_Factory(baseUrlProvider);
  }

  public static EndpointsDirectory newInstance(String baseUrl) {
    return new EndpointsDirectory(baseUrl);
  }
}
