/*
 * Predicate that is true only for list items whose id equals the Loading or FileUploading special
 * id.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.SpecialIds

internal object LoadingItemFilter : (MessagingBaseItem) -> Boolean {
    override fun invoke(it: MessagingBaseItem): Boolean {
        return it.itemId == SpecialIds.Loading.id || it.itemId == SpecialIds.FileUploading.id
    }
}
