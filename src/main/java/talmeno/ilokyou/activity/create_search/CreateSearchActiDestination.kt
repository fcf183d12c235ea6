/*
 * Carries the optional prefill values for the search-creation screen as a parcelable navigation
 * target. It reports itself as an activity destination. Turning it into an intent passes the whole
 * object to CreateSearchActivity.newIntent, which stores it under the "p" extra for the activity
 * to read back.
 */
package talmeno.ilokyou.activity.create_search

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.api.DurationType
import talmeno.ilokyou.entity.api.SearchType
import talmeno.ilokyou.fragment.profile.view_profile.AbandonedSearchData
import talmeno.ilokyou.fragment.search.create_search.CreateSearchFDestination
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Every constructor parameter has a default, so an empty instance is valid. Parcelize generates
 * the parcel writing and reading for each property listed here.
 */
@Parcelize
class CreateSearchActiDestination(
    val userInfo: List<CreateSearchFDestination.UserInfo> = listOf(),
    val startContext: CreateSearchActivity.Companion.StartContext? = null,
    val onlyPro: Boolean = false,
    val objectId: Int? = null,
    val categoryId: Int? = null,
    val description: String? = null,
    val availableNow: Boolean = false,
    val durationType: DurationType? = null,
    val price: Int? = null,
    val durationTime: Int? = null,
    val searchType: SearchType? = null,
    val searchAddress: AddressModel? = null,
    val fromAbandoned: AbandonedSearchData? = null
) : Destination, Parcelable {
    override val type get() = DestinationType.Activity

    override fun toIntent(context: Context): Intent {
        return CreateSearchActivity.newIntent(context, this)
    }
}
