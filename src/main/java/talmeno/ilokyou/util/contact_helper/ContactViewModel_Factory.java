/*
 * Supplies ContactViewModel instances. get reads one MyNetworkApi and one ContactNotFoundDao from
 * the two held providers and hands them, in that order, to newInstance, which calls the
 * two-argument constructor. The static create overloads accept either javax.inject or Dagger
 * providers. They wrap the former through Providers.asDaggerProvider, so both fields always hold
 * Dagger providers.
 */
package talmeno.ilokyou.util.contact_helper;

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
public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<MyNetworkApi> networkApiProvider;

  private final Provider<ContactNotFoundDao> notFoundDaoProvider;

  public ContactViewModel_Factory(Provider<MyNetworkApi> networkApiProvider,
      Provider<ContactNotFoundDao> notFoundDaoProvider) {
    this.networkApiProvider = networkApiProvider;
    this.notFoundDaoProvider = notFoundDaoProvider;
  }

  @Override
  public ContactViewModel get() {
    // Both providers are queried on every call, the network API before the DAO, so each get
    // returns a new view model.
    return newInstance(networkApiProvider.get(), notFoundDaoProvider.get());
  }

  public static ContactViewModel_Factory create(
      javax.inject.Provider<MyNetworkApi> networkApiProvider,
      javax.inject.Provider<ContactNotFoundDao> notFoundDaoProvider) {
    return new ContactViewModel_Factory(Providers.asDaggerProvider(networkApiProvider), Providers.asDaggerProvider(notFoundDaoProvider));
  }

  public static ContactViewModel_Factory create(Provider<MyNetworkApi> networkApiProvider,
      Provider<ContactNotFoundDao> notFoundDaoProvider) {
    return new ContactViewModel_Factory(networkApiProvider, notFoundDaoProvider);
  }

  // Builds the view model directly from dependencies already in hand, bypassing the providers.
  public static ContactViewModel newInstance(MyNetworkApi networkApi,
      ContactNotFoundDao notFoundDao) {
    return new ContactViewModel(networkApi, notFoundDao);
  }
}
