/*
 * Provides account, login, messaging, pro-tools, resources and subscriptions services in the
 * application-wide SingletonComponent, so any component can inject them, not only ViewModels. The
 * bindings are unscoped, so each injection gets a new instance. As in the ViewModel module, every
 * service is built from the shared HttpClients and EndpointsDirectory.
 */
package talmeno.ilokyou.di.hilt.viewmodel_component

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.api.services.LoginSignUpApi
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.persistence.FlagReasonsDao
import talmeno.ilokyou.persistence.SubCategoryDao
import talmeno.ilokyou.persistence.TutorialDao

@Module
@InstallIn(SingletonComponent::class)
class MultiApiModule {

    /**
     * AccountApi takes both the regular client and clientNoToken, with the clients first and the
     * directory last.
     */
    @Provides
    fun provideAccountApi(endpointsDirectory: EndpointsDirectory, api: HttpClients) = AccountApi(api.client, api.clientNoToken, endpointsDirectory)

    /**
     * LoginSignUpApi receives only clientNoToken, and it also gets the MatomoTracker.
     */
    @Provides
    fun provideLoginSignUpApi(endpointsDirectory: EndpointsDirectory, api: HttpClients, matomoTracker: MatomoTracker) = LoginSignUpApi(api.clientNoToken, endpointsDirectory, matomoTracker)

    @Provides
    fun provideMessagingApi(api: HttpClients, endpointsDirectory: EndpointsDirectory) = MessagingApi(endpointsDirectory, api.client)

    @Provides
    fun provideProToolApi(endpointsDirectory: EndpointsDirectory, api: HttpClients) = ProToolsApi(endpointsDirectory, api.client)

    /**
     * The three DAOs must also be bindable in SingletonComponent, because that component has no
     * parent to supply them.
     */
    @Provides
    fun provideResourcesApi(endpointsDirectory: EndpointsDirectory, api: HttpClients, categoriesDao: SubCategoryDao, flagReasonsDao: FlagReasonsDao, tutorialDao: TutorialDao) =
        ResourcesApi(endpointsDirectory, api.client, categoriesDao, flagReasonsDao, tutorialDao)

    @Provides
    fun provideSubscriptionsApi(endpointsDirectory: EndpointsDirectory, api: HttpClients) = SubscriptionsApi(endpointsDirectory, api.client)
}
