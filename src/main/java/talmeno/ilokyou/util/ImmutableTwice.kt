/*
 * Read-only pair of two same-typed values implementing Twice.
 */
package talmeno.ilokyou.util

class ImmutableTwice<T>(override val first: T, override val second: T) : Twice<T>
