/*
 * Declares an empty final class that has no members at all.
 */
package talmeno.ilokyou.view;

public final class ViewUtils2 {}
