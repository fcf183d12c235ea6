/*
 * A parcelable navigation destination that carries a social footer item. When resolved, it builds
 * a ReactionsFragment from that item and reports itself as a fragment-type destination. Being
 * parcelable lets it travel inside bundles and intents.
 */
package talmeno.ilokyou.fragment.social.reactions

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ReactionsDestination(val social: SocialFooterItem) :
    Destination,
    Parcelable
    {
  override fun toFragment(): Fragment = ReactionsFragment.create(social)
  override val type: DestinationType
    get() = DestinationType.Fragment
}
