package talmeno.ilokyou.util.extensions

/**
 * Nulls returned by transform are dropped and the order is kept.
 */
fun <T, U> Iterable<T>.filterMap(transform: (T) -> U?): List<U> {
    return mapNotNull(transform)
}

fun <T> List<T>.tryGetOrNull(index: Int): T? = getOrNull(index)

fun <T> List<T>.tryGet(index: Int, default: T): T = getOrNull(index) ?: default

fun <T> MutableList<T>.replaceAt(index: Int, item: T) {
    this[index] = item
}

/**
 * Each new item replaces the first item it matches, or is appended when none matches.
 */
fun <T> List<T>.replaceOrAddList(items: List<T>, matches: (T, T) -> Boolean): MutableList<T> {
    val result = toMutableList()
    items.forEach { item ->
        val index = result.indexOfFirst { matches(it, item) }
        if (index == -1) result.add(item) else result[index] = item
    }
    return result
}

fun <T : Any> List<T?>.removeAllNull(): MutableList<T> = filterNotNull().toMutableList()

/** Ids as the API takes them in one form field: [1, 2, 3] gives "1,2,3". */
fun List<Long>.toApiString(): String = joinToString(",")
