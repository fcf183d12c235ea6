/*
 * Navigation target that builds the legal framework screen as a fragment. It passes its stored
 * navigation, search, origin and id to LegalFrameworkFragment.create, with null and an empty
 * lambda as the last two arguments.
 */
package talmeno.ilokyou.fragment.search.search_details

import androidx.fragment.app.Fragment

import talmeno.ilokyou.entity.searches.SearchDetail
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data class LegalFrameworkDestination(
    val navigation: SearchDetailFrom?,
    val search: SearchDetail?,
    val from: LegalFrameworkFrom,
    val searchId: Long?
) : Destination {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment = LegalFrameworkFragment
        .create(
            navigation = navigation,
            search = search,
            from = from,
            searchId = searchId,
            null
        ) {}
}
