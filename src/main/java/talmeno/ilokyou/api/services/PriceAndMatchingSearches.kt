/*
 * Immutable value holder pairing several price figures with a count of matching searches.
 */
package talmeno.ilokyou.api.services

data class PriceAndMatchingSearches(
    val price: Double,
    val priceYearMonth: Double,
    val priceYearlyFull: Double,
    val priceSavedYearly: Double,
    val matchingSearchesAmout: Int
)
