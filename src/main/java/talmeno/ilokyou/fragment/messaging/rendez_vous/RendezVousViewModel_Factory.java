/*
 * Builds RendezVousViewModel instances for Dagger by holding a provider of MessagingApi and, on
 * each get call, asking it for an api and passing that to the view model constructor. Both static
 * create overloads produce a factory: one wraps a javax.inject provider first, the other takes a
 * Dagger provider directly. newInstance is the plain constructor call that get reaches.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MessagingApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RendezVousViewModel_Factory implements Factory<RendezVousViewModel> {
  private final Provider<MessagingApi> apiProvider;

  public RendezVousViewModel_Factory(Provider<MessagingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static RendezVousViewModel_Factory create(
      javax.inject.Provider<MessagingApi> apiProvider) {
    return new RendezVousViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static RendezVousViewModel newInstance(MessagingApi api) {
    return new RendezVousViewModel(api);
  }

  public static RendezVousViewModel_Factory create(Provider<MessagingApi> apiProvider) {
    return new RendezVousViewModel_Factory(apiProvider);
  }

  @Override
  public RendezVousViewModel get() {
    // Every call builds a new view model, since nothing is cached in this factory.
    return newInstance(apiProvider.get());
  }
}
