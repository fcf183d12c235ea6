/*
 * Builds a TutorialsViewModel for dependency injection, taking one ResourcesApi from a provider on
 * each get() call. Both create overloads end up storing a Dagger provider; the javax.inject
 * overload wraps its argument first. newInstance holds the constructor call that get() relies on.
 */
package talmeno.ilokyou.fragment.pro_tools.tutorials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.ResourcesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialsViewModel_Factory implements Factory<TutorialsViewModel> {
  private final Provider<ResourcesApi> resourcesApiProvider;

  public TutorialsViewModel_Factory(Provider<ResourcesApi> resourcesApiProvider) {
    this.resourcesApiProvider = resourcesApiProvider;
  }

  @Override
  public TutorialsViewModel get() {
    // Each call creates a new view model, and the ResourcesApi is shared only if its provider is
    // scoped to do so.
    return newInstance(resourcesApiProvider.get());
  }

  public static TutorialsViewModel_Factory create(
      javax.inject.Provider<ResourcesApi> resourcesApiProvider) {
    // Wraps the javax.inject provider because the constructor accepts only the Dagger provider
    // type.
    return new TutorialsViewModel_Factory(Providers.asDaggerProvider(resourcesApiProvider));
  }

  public static TutorialsViewModel_Factory create(Provider<ResourcesApi> resourcesApiProvider) {
    return new TutorialsViewModel_Factory(resourcesApiProvider);
  }

  /**
   * Lets callers build the view model from a ResourcesApi they already hold.
   */
  public static TutorialsViewModel newInstance(ResourcesApi resourcesApi) {
    return new TutorialsViewModel(resourcesApi);
  }
}
