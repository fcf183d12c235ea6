/*
 * Declares an empty final class with no fields or methods.
 */
package talmeno.ilokyou.view;

public final class ViewConstants {}
