/*
 * Mutable Twice pair: index 0 sets first, 1 sets second, and any other index throws.
 */
package talmeno.ilokyou.util

class MutableTwice<T>(override var first: T, override var second: T) : Twice<T> {
    operator fun set(index: Int, value: T): Unit {
        when (index) {
            0 -> first = value
            1 -> second = value
            else -> throw IndexOutOfBoundsException("invalid index $index")
        }
    }
}
