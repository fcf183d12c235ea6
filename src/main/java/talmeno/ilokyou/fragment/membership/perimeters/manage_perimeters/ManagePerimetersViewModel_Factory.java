/*
 * Builds ManagePerimetersViewModel instances for Dagger by asking a SubscriptionsApi provider for
 * a value on every get() call; nothing is cached here. Either create overload can be used, with a
 * javax.inject provider that gets wrapped or a Dagger provider. newInstance holds the bare
 * constructor call for use without a provider.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.SubscriptionsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagePerimetersViewModel_Factory implements Factory<ManagePerimetersViewModel> {
  // Queried once per get() call; it may or may not return a shared SubscriptionsApi, depending on
  // that binding's scope.
  private final Provider<SubscriptionsApi> subApiProvider;

  public ManagePerimetersViewModel_Factory(Provider<SubscriptionsApi> subApiProvider) {
    this.subApiProvider = subApiProvider;
  }

  @Override
  public ManagePerimetersViewModel get() {
    return newInstance(subApiProvider.get());
  }

  public static ManagePerimetersViewModel_Factory create(
      javax.inject.Provider<SubscriptionsApi> subApiProvider) {
    // The wrapping means both overloads store the same provider type.
    return new ManagePerimetersViewModel_Factory(Providers.asDaggerProvider(subApiProvider));
  }

  public static ManagePerimetersViewModel_Factory create(
      Provider<SubscriptionsApi> subApiProvider) {
    return new ManagePerimetersViewModel_Factory(subApiProvider);
  }

  public static ManagePerimetersViewModel newInstance(SubscriptionsApi subApi) {
    return new ManagePerimetersViewModel(subApi);
  }
}
