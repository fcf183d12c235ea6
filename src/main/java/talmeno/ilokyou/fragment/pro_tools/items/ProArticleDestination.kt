/*
 * Stateless singleton destination of fragment type whose toFragment delegates to
 * ProArticleFragment.create().
 */
package talmeno.ilokyou.fragment.pro_tools.items

import androidx.fragment.app.Fragment

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data object ProArticleDestination : Destination {
    override val type get() = DestinationType.Fragment
    /**
     * No instance is cached here, so each call invokes the factory again.
     */
    override fun toFragment(): Fragment = ProArticleFragment.create()
}
