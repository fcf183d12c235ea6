/*
 * Carries the optional values a create-search screen is started with, as a Parcelable navigation
 * destination. The navigation layer sees it as a fragment destination and calls toFragment, which
 * passes this whole object to CreateSearchFragment.create.
 */
package talmeno.ilokyou.fragment.search.create_search

import android.net.Uri
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.activity.create_search.CreateSearchActivity.Companion.StartContext
import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.api.DurationType
import talmeno.ilokyou.entity.api.SearchType
import talmeno.ilokyou.fragment.profile.view_profile.AbandonedSearchData
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Every parameter has a default, so CreateSearchFDestination() with no arguments is valid, and
 * each nullable field stays null unless the caller sets it.
 */
@Parcelize
@StabilityInferred(0)
class CreateSearchFDestination(
    val userInfo: List<UserInfo> = emptyList(),
    val onlyPro: Boolean = false,
    val startContext: StartContext = StartContext.Unknown,

    val objectId: Int? = null,
    val categoryId: Int? = null,
    val description: String? = null,

    val availableNow: Boolean = false,
    val durationType: DurationType? = null,
    val price: Int? = null,
    val durationTime: Int? = null,
    val searchType: SearchType? = null,
    val searchAddress: AddressModel? = null,
    val fromMulti: AbandonedSearchData? = null,
) : Parcelable, Destination {

    override val type: DestinationType get() = DestinationType.Fragment

    /**
     * Builds a new fragment on each call.
     */
    override fun toFragment(): Fragment = CreateSearchFragment.create(this)

    /**
     * Only id is var, so it can change after construction. avatarUri defaults to Uri.EMPTY rather
     * than null, so the two are separate states.
     */
    @Parcelize
    @StabilityInferred(0)
    data class UserInfo(
        var id: Long = -1L,
        val name: String = "",
        val avatarUri: Uri? = Uri.EMPTY,
        val isPro: Boolean? = false,
        val isAvailableNow: Boolean = false,
    ) : Parcelable

}
