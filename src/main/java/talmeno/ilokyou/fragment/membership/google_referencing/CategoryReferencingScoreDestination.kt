/*
 * Exposes the category score screen as a fragment-type navigation destination, building a new
 * fragment on each request.
 */
package talmeno.ilokyou.fragment.membership.google_referencing

import androidx.fragment.app.Fragment

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object CategoryReferencingScoreDestination : Destination{
    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * No position is passed, so clickedPosition stays 0 and the scroll targets the first row.
     */
    override fun toFragment(): Fragment = CategoryReferencingScoreFragment.create()
}
