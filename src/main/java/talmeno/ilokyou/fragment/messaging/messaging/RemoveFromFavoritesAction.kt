/*
 * Removes the conversation's user from favorites when run as a callback. It then asks for a reload
 * of this conversation's base data and shows a green confirmation toast with the user's display
 * name.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.entity.FavoriteItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.view.social_bar.broadcasters.SocialShareSender

class RemoveFromFavoritesAction(
    private val socialShareSender: SocialShareSender,
    private val favItem: FavoriteItem,
    private val fragment: MessagingFragment,
    private val messagingItem: MessagingItem
): () -> Unit {

    override fun invoke() {
        socialShareSender.deleteFromFavorite(favItem)
        fragment.viewModel.fetchMessageBase(messagingItem.id)

        // requireContext throws if the fragment is detached when this runs.
        PimpMyToast(fragment.requireContext()).greenTopToast(
            "${messagingItem.user.displayName} a été retiré à vos favoris."
        )
    }

}
