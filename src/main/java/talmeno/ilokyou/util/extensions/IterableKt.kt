package talmeno.ilokyou.util.extensions

/**
 * Nulls returned by transform are dropped and the order is kept.
 */
fun <T, U> Iterable<T>.filterMap(transform: (T) -> U?): List<U> {
    return mapNotNull(transform)
}
