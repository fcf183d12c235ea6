/*
 * Builds PdfViewModel instances for Dagger. The factory keeps a provider of MessagingApi, and each
 * get() takes one api from that provider and passes it to the PdfViewModel constructor through
 * newInstance. The two create overloads differ only in the provider type they accept: a
 * javax.inject provider is wrapped as a Dagger provider before it is stored.
 */
package talmeno.ilokyou.fragment.utils;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PdfViewModel_Factory implements Factory<PdfViewModel> {
  private final Provider<MessagingApi> apiProvider;

  public PdfViewModel_Factory(Provider<MessagingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PdfViewModel get() {
    // The factory keeps no view model of its own, so every call constructs a new PdfViewModel
    // around whatever api the provider returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static PdfViewModel_Factory create(javax.inject.Provider<MessagingApi> apiProvider) {
    return new PdfViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static PdfViewModel_Factory create(Provider<MessagingApi> apiProvider) {
    return new PdfViewModel_Factory(apiProvider);
  }

  public static PdfViewModel newInstance(MessagingApi api) {
    return new PdfViewModel(api);
  }
}
