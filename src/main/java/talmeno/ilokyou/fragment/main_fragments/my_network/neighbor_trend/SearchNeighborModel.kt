/*
 * Holds one neighbor search's category key, filter flags, page, sort key and optional search text
 * and coordinates as an immutable value.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend

data class SearchNeighborModel(
    val categoriesIdOrSlug: Any,
    val proStatus: Boolean,
    val onlyFavorite: Boolean,
    val onlyAvailableNow: Boolean,
    val page: Int,
    val searchValue: String? = null,
    val sortBy: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
