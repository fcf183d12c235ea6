/*
 * Navigation destination that builds a new search detail fragment from the id, origin and mail
 * flag each time toFragment is called.
 */
package talmeno.ilokyou.fragment.search.search_details

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

class SearchDetailDestination(
    private val searchId: Long,
    private val navigation: SearchDetailFrom,
    private val fromMail: Boolean
) : Destination {
    override val type = DestinationType.Fragment
    override fun toFragment() = SearchDetailFragment.create(searchId, navigation, fromMail)
}
