/*
 * Builds BusinessCardDetailViewModel instances from a single BusinessCardsApi provider. get()
 * takes one value from the provider and passes it to newInstance, which calls the constructor. The
 * javax.inject create overload wraps its provider with Providers.asDaggerProvider and then reaches
 * the same constructor as the Dagger-provider overload.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.BusinessCardsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessCardDetailViewModel_Factory implements Factory<BusinessCardDetailViewModel> {
  private final Provider<BusinessCardsApi> businessCardsApiProvider;

  public BusinessCardDetailViewModel_Factory(Provider<BusinessCardsApi> businessCardsApiProvider) {
    this.businessCardsApiProvider = businessCardsApiProvider;
  }

  @Override
  public BusinessCardDetailViewModel get() {
    // Every call makes a new view model. Only the provider's own scope decides whether the API
    // client is shared.
    return newInstance(businessCardsApiProvider.get());
  }

  public static BusinessCardDetailViewModel_Factory create(
      javax.inject.Provider<BusinessCardsApi> businessCardsApiProvider) {
    return new BusinessCardDetailViewModel_Factory(Providers.asDaggerProvider(businessCardsApiProvider));}

  public static BusinessCardDetailViewModel newInstance(BusinessCardsApi businessCardsApi) {
    return new BusinessCardDetailViewModel(businessCardsApi);
  }

  public static BusinessCardDetailViewModel_Factory create(
      Provider<BusinessCardsApi> businessCardsApiProvider) {
    return new BusinessCardDetailViewModel_Factory(businessCardsApiProvider);
  }
}
