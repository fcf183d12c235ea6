/*
 * Declares an empty final class with no fields or methods.
 */
package talmeno.ilokyou.activity.main_activity;

public final class EmptyMarkerTwo {}
