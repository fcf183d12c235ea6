/*
 * A fragment-type navigation destination that builds a new screen through the search list
 * fragment's factory.
 */
package talmeno.ilokyou.fragment.search.my_search_list

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object MySearchesDestination : Destination {
    override val type = DestinationType.Fragment

    override fun toFragment() = MySearchesListFragment.newInstance()
}
