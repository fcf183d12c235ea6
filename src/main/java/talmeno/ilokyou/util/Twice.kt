/*
 * Defines a read-only pair of same-typed values with index access, plus a factory for
 * ImmutableTwice.
 */
package talmeno.ilokyou.util

// ---------------------------- twice ----------------------------

interface Twice<out T> {
    val first: T
    val second: T

    val size: Int
        get() = 2

    /**
     * Only 0 and 1 are valid; any other index throws.
     */
    operator fun get(index: Int): T = when(index){
        0 -> first
        1 -> second
        else -> throw IndexOutOfBoundsException("invalid index $index")
    }
}

fun <T> twiceOf(first: T, second: T): ImmutableTwice<T> = ImmutableTwice<T>(first, second)
