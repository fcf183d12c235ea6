/*
 * An empty final class with no members and no behavior.
 */
package talmeno.ilokyou.activity;

public final class ActivityPlaceholder {

}
