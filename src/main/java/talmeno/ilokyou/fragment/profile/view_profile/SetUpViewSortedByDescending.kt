package talmeno.ilokyou.fragment.profile.view_profile

import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Orders pairs by their second value, highest first.
 */
internal class SetUpViewSortedByDescending<T> : Comparator<Pair<T, Int>> {
    override fun compare(first: Pair<T, Int>, second: Pair<T, Int>): Int {
        // The arguments are swapped to sort in descending order, so (a, 3) comes before (b, 1).
        return compareValues(second.second, first.second)
    }
}
