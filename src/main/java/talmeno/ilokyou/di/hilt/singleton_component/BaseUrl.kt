package talmeno.ilokyou.di.hilt.singleton_component

import javax.inject.Qualifier

/**
 * Qualifier for the server URL String that HttpModule passes into HttpClients.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl
