/*
 * Lists differ when their sizes differ or when the checker flags any pair at the same index.
 */
package talmeno.ilokyou.entity.users

internal fun <E> List<E>.different(
    other       : List<E>,
    checker     : (E, E) -> Boolean,
): Boolean {

    if(size != other.size) {
        return true
    }

    // Returns as soon as a pair differs.
    forEachIndexed { index, item ->

        val different = checker(item, other[index])

        if(different) return true

    }

    return false
}
