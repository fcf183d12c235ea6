/*
 * Exposes four singleton bindings (login, subscriptions, the analytics wrapper and messaging) to
 * code that Hilt cannot inject directly. Callers go through resolve, which reaches the
 * application-level component from any Context.
 */
package talmeno.ilokyou.di.hilt.entry_point

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import talmeno.ilokyou.api.services.LoginSignUpApi
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.MatomoTracker

@EntryPoint
@InstallIn(SingletonComponent::class)
interface EntryPointModule {
    fun myLoginApi(): LoginSignUpApi
    fun subscriptionApi(): SubscriptionsApi
    fun matomoTracker(): MatomoTracker
    fun messagingApi(): MessagingApi

    companion object {
        fun resolve(context: Context): EntryPointModule {
            // The application context is required because the entry point lives in the singleton
            // component; a null applicationContext fails at once with IllegalStateException.
            val appContext = context.applicationContext ?: throw IllegalStateException()
            return EntryPointAccessors.fromApplication(appContext, EntryPointModule::class.java)
        }
    }
}
