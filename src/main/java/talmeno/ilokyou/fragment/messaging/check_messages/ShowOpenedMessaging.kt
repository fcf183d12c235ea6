/*
 * Describes a navigation destination that opens ShowOpenMessagingFragment with a user's channel
 * list and display flags. Because it is Parcelable, the whole object can be stored as the
 * fragment's parameters. toFragment creates the fragment and attaches this instance to it through
 * storeParams.
 */
package talmeno.ilokyou.fragment.messaging.check_messages

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.activity.create_search.CreateSearchActivity.Companion.StartContext
import talmeno.ilokyou.app.base.fragment.storeParams
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ShowOpenedMessaging(
    val channelsList: List<MessageListUserItem>,
    val user: NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem,
    val showBottom: Boolean = true,
    val forDevis: Boolean = false,
    val finishActivityOnItemSelected: Boolean = false,
    val startContext: StartContext = StartContext.Unknown,
    val categoryId: Int? = null
) : Destination, Parcelable {
    /**
     * Marks this destination as a fragment, which matches what toFragment returns.
     */
    override val type get() = DestinationType.Fragment
    override fun toFragment(): ShowOpenMessagingFragment {
        val fragment = ShowOpenMessagingFragment.create()
        // The parameters are attached before the fragment is returned, so the caller receives a
        // fragment that already carries them.
        fragment.storeParams(this)
        return fragment
    }
}
