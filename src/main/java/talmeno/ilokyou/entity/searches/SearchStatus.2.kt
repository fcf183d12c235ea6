package talmeno.ilokyou.entity.searches

fun searchStatus(value: String) =
    try { SearchStatus.valueOf(value) }
    catch (e: IllegalArgumentException) { null }

/**
 * Codes -4 and -2 both map to IN_VALIDATION. Any value outside -5..0 gives null.
 */
fun searchStatus(apiValue: Int) = when(apiValue) {
    -5 -> SearchStatus.COMPLETED
    -4 -> SearchStatus.IN_VALIDATION
    -3 -> SearchStatus.REFUSED
    -2 -> SearchStatus.IN_VALIDATION
    -1 -> SearchStatus.DISPUBLISH
    0 -> SearchStatus.ACCEPTED
    else -> null
}
