package talmeno.ilokyou.di.hilt.singleton_component

import javax.inject.Qualifier

/**
 * Qualifier for the OkHttpClient taken from the client field of HttpClients.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ClientToken
