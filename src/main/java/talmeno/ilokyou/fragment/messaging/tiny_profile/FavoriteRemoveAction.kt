/*
 * Callback that removes the recipient from favourites through the social share sender. It then
 * reloads the conversation base, so the screen drops the favourite state, and shows a toast naming
 * the user.
 */
package talmeno.ilokyou.fragment.messaging.tiny_profile

import talmeno.ilokyou.entity.FavoriteItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.view.social_bar.broadcasters.SocialShareSender

internal class FavoriteRemoveAction(
    private val socialShareSender: SocialShareSender,
    private val favItem: FavoriteItem,
    private val fragment: TinyProfileFragment,
    private val messagingItem: MessagingItem
) : () -> Unit {

    override fun invoke() {
        socialShareSender.deleteFromFavorite(favItem)
        // The reload uses the conversation id, so the whole base is refetched after the removal.
        fragment.viewModel.fetchMessageBase(messagingItem.id)
        PimpMyToast(fragment.requireContext())
            .greenTopToast("${messagingItem.user.displayName} a été retiré à vos favoris.")
    }
}
