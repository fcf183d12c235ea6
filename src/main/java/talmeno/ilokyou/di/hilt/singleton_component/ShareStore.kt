package talmeno.ilokyou.di.hilt.singleton_component

import javax.inject.Qualifier

/**
 * Runtime-retained Hilt qualifier for telling apart bindings of the same type.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShareStore
