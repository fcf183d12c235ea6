package talmeno.ilokyou.activity.create_search

import talmeno.ilokyou.entity.api.DurationType
import talmeno.ilokyou.entity.api.SearchType

/**
 * Holds a chosen budget, search type and duration, with budget and duration time kept as nullable
 * strings.
 */
data class CreateSearchBudgetSelected(var budget: String?, var searchType: SearchType, var durationType: DurationType, var durationTime: String?)
