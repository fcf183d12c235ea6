/*
 * Binds a picture message row. It aligns the row by sender, shows the send time, loads the first
 * picture behind a placeholder, marks a pending send, shows the read status and sets the padding.
 * A tap on the picture is forwarded to the optional onItemAction callback with the item and view.
 * As in the text row, the status line's visibility from the sender branch is set again by the
 * later pending or status block.
 */
package talmeno.ilokyou.fragment.messaging.messaging.items_view_holders

import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ViewHolderMessagingPictureBinding
import talmeno.ilokyou.fragment.messaging.messaging.MessageItemActions
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingPicturesItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.SpecialIds
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.ImageBuilder
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.extensions.setDrawableColor
import talmeno.ilokyou.util.extensions.setEndDrawable
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string

fun ViewHolderMessagingPictureBinding.setup(
    item: MessagingPicturesItem, onItemAction: ((MessagingBaseItem, MessageItemActions, View) -> Unit)?
) {


    if (item.senderId.isThisMe()) {
        imgAvatar.ensureInvisible()
        backViewMessage.gravity = Gravity.END
        layoutMessageStatus.ensureVisible()
    } else {

        backViewMessage.gravity = Gravity.START
        imgAvatar.visibility = if (item.showAvatar.not()) View.INVISIBLE else View.VISIBLE
        layoutMessageStatus.ensureGone()
    }

    tvSentDate.text = item.sendAt.toString("HH:mm")
    // tmpView stands in while imgPicture stays invisible, and the load's onFinish swaps them. Only
    // the first picture's urlLarge is loaded, and first() throws on an empty pictures list.
    tmpView.ensureVisible()
    imgPicture.ensureInvisible()
    imgPicture.load(item.pictures.first().urlLarge) {
        cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_2)
        onFinish = {
            imgPicture.ensureVisible()
            tmpView.ensureGone()
        }
    }

    // Here only the Loading id counts as pending. It dims the image to 30% and shows the
    // loadingPicture overlay along with the send spinner.
    if (item.itemId == SpecialIds.Loading.id) {
        layoutMessageStatus.ensureVisible()
        pgbSend.ensureVisible()
        tvStatus.text = "En cours d’envoi"
        tvStatus.removeDrawable()
        loadingPicture.ensureVisible()
        imgPicture.alpha = 0.3f
    } else {
        imgPicture.alpha = 1f
        loadingPicture.ensureGone()
        layoutMessageStatus.ensureGone()
        pgbSend.ensureGone()
        // This uses the same rule as text messages: the not-read text with a neutral_20 check, or
        // the read date and time with a blue_50 check.
        if (item.showSatuts) {
            tvStatus.text = if (item.readAt == null) {
                string(R.string.messages_channel_not_read)
            } else {
                string(
                    R.string.messages_channel_read_date,
                    DateFormat.format("dd/MM/yyyy", item.readAt!!.toDate()),
                    DateFormat.format("HH:mm", item.readAt!!.toDate()),
                )
            }
            tvStatus.setEndDrawable(R.drawable.ic_check_dp16_regular)
            tvStatus.setDrawableColor(if (item.readAt == null) R.color.neutral_20 else R.color.blue_50)
            layoutMessageStatus.ensureVisible()
        }
    }


    // An avatar-bearing row gets gu_1 bottom padding, and other rows get gu_0_25.
    if (item.showAvatar) {
        layoutRoot.setPadding(0, 0, 0, dimenPx(R.dimen.gu_1))
    } else {
        layoutRoot.setPadding(0, 0, 0, dimenPx(R.dimen.gu_0_25))
    }

    // A tap sends the item, the Click action and imgPicture to the callback, and nothing happens
    // when onItemAction is null.
    imgPicture.setOnDebouncedClickListener {
        onItemAction?.invoke(
            item, MessageItemActions.Click, imgPicture
        )
    }
}
