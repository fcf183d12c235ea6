package talmeno.ilokyou.di.hilt.singleton_component

import javax.inject.Qualifier

/**
 * Qualifier for the second Matomo Tracker, which MatomoTracker receives alongside the BaseTracker
 * one.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LiteTracker
