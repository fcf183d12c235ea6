/*
 * Builds ImportContactsViewModel instances for Dagger from two providers, one for the network API
 * and one for the contacts-not-found DAO. A static create overload constructs the factory once,
 * either adapting javax.inject providers or taking Dagger providers as they are. Each later get()
 * pulls one value from each provider and passes them, in that order, to newInstance, which calls
 * the view model constructor.
 */
package talmeno.ilokyou.fragment.social.import_contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MyNetworkApi;
import talmeno.ilokyou.persistence.ContactNotFoundDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImportContactsViewModel_Factory implements Factory<ImportContactsViewModel> {
  private final Provider<MyNetworkApi> networkApiProvider;

  private final Provider<ContactNotFoundDao> notFoundContactsDaoProvider;

  public ImportContactsViewModel_Factory(Provider<MyNetworkApi> networkApiProvider,
      Provider<ContactNotFoundDao> notFoundContactsDaoProvider) {
    this.networkApiProvider = networkApiProvider;
    this.notFoundContactsDaoProvider = notFoundContactsDaoProvider;
  }

  @Override
  public ImportContactsViewModel get() {
    // Both providers are read on every call, so each get() returns a new view model; whether the
    // API and DAO objects are shared depends on how those types are bound.
    return newInstance(networkApiProvider.get(), notFoundContactsDaoProvider.get());
  }

  public static ImportContactsViewModel_Factory create(
      javax.inject.Provider<MyNetworkApi> networkApiProvider,
      javax.inject.Provider<ContactNotFoundDao> notFoundContactsDaoProvider) {
    // Each javax.inject provider is converted to Dagger's own Provider type before the factory is
    // built.
    return new ImportContactsViewModel_Factory(Providers.asDaggerProvider(networkApiProvider), Providers.asDaggerProvider(notFoundContactsDaoProvider));
  }

  public static ImportContactsViewModel_Factory create(
      Provider<MyNetworkApi> networkApiProvider,
      Provider<ContactNotFoundDao> notFoundContactsDaoProvider) {
    // The argument order must match the constructor, with the network API first and the DAO
    // second.
    return new ImportContactsViewModel_Factory(networkApiProvider, notFoundContactsDaoProvider);
  }

  public static ImportContactsViewModel newInstance(MyNetworkApi networkApi,
      ContactNotFoundDao notFoundContactsDao) {
    return new ImportContactsViewModel(networkApi, notFoundContactsDao);
  }
}
