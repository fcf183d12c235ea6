/*
 * Navigation target of Fragment type whose toFragment returns what ProToolsInfoFragment.create()
 * produces, called again on every request.
 */
package talmeno.ilokyou.fragment.info_fragments.pro_tools_info

import androidx.fragment.app.Fragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object ProToolsInfoDestination : Destination {
  override val type: DestinationType
    get() = DestinationType.Fragment

  override fun toFragment(): Fragment {
    return ProToolsInfoFragment.create()
  }
}
