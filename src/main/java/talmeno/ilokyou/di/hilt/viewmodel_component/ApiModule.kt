/*
 * Builds the HTTP service objects that ViewModel-scoped code receives through Hilt. Every provider
 * takes the shared HttpClients holder and the EndpointsDirectory and passes them to a service
 * constructor, with the directory first and then api.client. Dagger matches parameters by type, so
 * the differing parameter order between providers has no effect. None of the providers is scoped,
 * so Hilt calls the provider again for each injection inside ViewModelComponent.
 */
package talmeno.ilokyou.di.hilt.viewmodel_component

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.api.services.BlogApi
import talmeno.ilokyou.api.services.BusinessCardsApi
import talmeno.ilokyou.api.services.CashBalanceApi
import talmeno.ilokyou.api.services.ChargeBeApi
import talmeno.ilokyou.api.services.GalleryApi
import talmeno.ilokyou.api.services.InventoryApi
import talmeno.ilokyou.api.services.MangoPayApi
import talmeno.ilokyou.api.services.MembershipApi
import talmeno.ilokyou.api.services.NewsfeedApi
import talmeno.ilokyou.api.services.PaymentApi
import talmeno.ilokyou.api.services.ReviewsApi
import talmeno.ilokyou.api.services.SelectionsApi
import talmeno.ilokyou.api.services.SocialApi
import talmeno.ilokyou.api.services.ThematicsApi
import talmeno.ilokyou.api.services.UsersApi

/**
 * Because it is installed in ViewModelComponent, these services can be injected into ViewModels
 * but not into singletons or activities.
 */
@Module
@InstallIn(ViewModelComponent::class)
class ApiModule {

    /**
     * The constructor argument order is fixed by BusinessCardsApi: directory first, then the
     * client. This holds for every service here except MangoPayApi.
     */
    @Provides
    fun provideBusinessCardsApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = BusinessCardsApi(endpointsDirectory, api.client)

    @Provides
    fun provideCashBalanceApi(endpointsDirectory: EndpointsDirectory, api: HttpClients) = CashBalanceApi(endpointsDirectory, api.client)

    @Provides
    fun provideMembershipApi(endpointsDirectory: EndpointsDirectory, api: HttpClients) = MembershipApi(endpointsDirectory, api.client)

    @Provides
    fun providePaymentApi(endpointsDirectory: EndpointsDirectory, api: HttpClients) = PaymentApi(endpointsDirectory, api.client)

    @Provides
    fun provideBlogApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = BlogApi(endpointsDirectory, api.client)

    @Provides
    fun provideSelectionsApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = SelectionsApi(endpointsDirectory, api.client)

    @Provides
    fun provideUsersApi(endpointsDirectory: EndpointsDirectory, api: HttpClients) = UsersApi(endpointsDirectory, api.client)

    @Provides
    fun provideInventoryApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = InventoryApi(endpointsDirectory, api.client)

    @Provides
    fun provideNewsfeedApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = NewsfeedApi(endpointsDirectory, api.client)

    @Provides
    fun provideReviewsApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = ReviewsApi(endpointsDirectory, api.client)

    @Provides
    fun provideSocialApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = SocialApi(endpointsDirectory, api.client)

    @Provides
    fun provideGalleryApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = GalleryApi(endpointsDirectory, api.client)

    @Provides
    fun provideChargeBeApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = ChargeBeApi(endpointsDirectory, api.client)

    /**
     * MangoPayApi is the only service here that receives a second client, api.noCheckClient,
     * passed after the regular one.
     */
    @Provides
    fun provideMangoPayApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = MangoPayApi(endpointsDirectory, api.client, api.noCheckClient)

    @Provides
    fun provideThematicsApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = ThematicsApi(endpointsDirectory, api.client)
}
