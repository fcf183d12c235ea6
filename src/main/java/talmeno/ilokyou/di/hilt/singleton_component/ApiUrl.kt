/*
 * Qualifier for the URL String that EndpointsDirectory receives in HttpModule.
 */
package talmeno.ilokyou.di.hilt.singleton_component

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiUrl
