/*
 * Returns the receiver unchanged. Appending it to a when makes the when an expression, which the
 * compiler then requires to be exhaustive.
 */
package talmeno.ilokyou.util.extensions

inline val <T> T.exhaustive: T
    get() = this
