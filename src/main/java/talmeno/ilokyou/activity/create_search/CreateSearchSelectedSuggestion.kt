/*
 * Pairs a chosen suggestion with its type and a mutable, nullable position.
 */
package talmeno.ilokyou.activity.create_search

import talmeno.ilokyou.api.services.SearchApi

data class CreateSearchSelectedSuggestion(
    val suggestion: SearchApi.Suggestion,
    val type: SearchApi.SuggestionType,
    var pos : Int?
)
