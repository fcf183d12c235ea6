package talmeno.ilokyou.di.hilt.singleton_component

import javax.inject.Qualifier

/**
 * Qualifier for the SharedPreferences that AppModule hands to AuthTokenHelper.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthToken
