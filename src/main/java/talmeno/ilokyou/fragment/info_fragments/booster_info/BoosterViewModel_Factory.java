/*
 * Builds BoosterViewModel instances for the dependency graph. The factory keeps a provider of
 * SubscriptionsApi, and each get() takes a value from it and passes that value through newInstance
 * to the constructor. The two create overloads accept either a javax.inject provider, which is
 * adapted, or a Dagger provider, and both end at the same constructor.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info;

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
    "rawtypes"
})
public final class BoosterViewModel_Factory implements Factory<BoosterViewModel> {
  // The provider is asked on every get() call, so whether two view models share one API object
  // depends on how that provider is scoped.
  private final Provider<SubscriptionsApi> subscriptionsApiProvider;

  public BoosterViewModel_Factory(Provider<SubscriptionsApi> subscriptionsApiProvider) {
    this.subscriptionsApiProvider = subscriptionsApiProvider;
  }

  @Override
  public BoosterViewModel get() {
    return newInstance(subscriptionsApiProvider.get());
  }

  public static BoosterViewModel_Factory create(
      javax.inject.Provider<SubscriptionsApi> subscriptionsApiProvider) {
    return new BoosterViewModel_Factory(Providers.asDaggerProvider(subscriptionsApiProvider));
  }

  public static BoosterViewModel_Factory create(
      Provider<SubscriptionsApi> subscriptionsApiProvider) {
    return new BoosterViewModel_Factory(subscriptionsApiProvider);
  }

  // Static so the graph can call the constructor directly with an already resolved
  // SubscriptionsApi and skip the provider lookup.
  public static BoosterViewModel newInstance(SubscriptionsApi subscriptionsApi) {
    return new BoosterViewModel(subscriptionsApi);
  }
}
