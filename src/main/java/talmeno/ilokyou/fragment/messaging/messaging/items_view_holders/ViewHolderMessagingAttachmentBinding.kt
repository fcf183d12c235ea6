/*
 * Renders one PDF attachment bubble in a message list, styled by whether the current user sent it.
 * Own bubbles sit at the end in blue with white text and no avatar. Others sit at the start in
 * white with dark text, showing the avatar only when the item asks. Only the item's first file is
 * shown. An item carrying the uploading special id is drawn faded with a progress bar; otherwise a
 * read status may appear. Taps anywhere on the row reach the callback as a Click action.
 */
package talmeno.ilokyou.fragment.messaging.messaging.items_view_holders

import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ViewHolderMessagingAttachmentBinding
import talmeno.ilokyou.fragment.messaging.messaging.MessageItemActions
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAttachmentItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.SpecialIds
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.generateSpannableString
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.extensions.setDrawableColor
import talmeno.ilokyou.util.extensions.setEndDrawable
import talmeno.ilokyou.util.extensions.setMargin
import talmeno.ilokyou.util.extensions.setTint

fun ViewHolderMessagingAttachmentBinding.setup(
    item: MessagingAttachmentItem,
    onItemAction: ((MessagingBaseItem, MessageItemActions, View) -> Unit)?
) {
    val isThisMe = item.senderId.isThisMe()

    if (isThisMe) {

        // The gu_5 margin goes on the side away from the sender, so the bubble does not reach
        // across the row.
        containerMessage.setMargin(dimenPx(R.dimen.gu_5), 0, 0, 0)

        backViewMessage.gravity = Gravity.END

        tvPdfName.setTextColor(
            ContextCompat.getColor(
                root.context,
                R.color.white
            )
        )

        tvPdfInfoSize.setTextColor(
            ContextCompat.getColor(
                root.context,
                R.color.blue_30
            )
        )

        tvSentDate.setTextColor(
            ContextCompat.getColor(
                root.context,
                R.color.white
            )
        )

        imgLogoPdf.setTint(R.color.white)

        containerMessage.background.setTint(
            ContextCompat.getColor(
                root.context,
                R.color.blue_50
            )
        )

        imgAvatar.ensureInvisible()

        // This visibility is decided again below: it stays visible only while uploading or when
        // the item shows its status.
        layoutMessageStatus.ensureVisible()
    } else {

        containerMessage.setMargin(0, 0, dimenPx(R.dimen.gu_5), 0)

        backViewMessage.gravity = Gravity.START

        tvPdfName.setTextColor(
            ContextCompat.getColor(
                root.context,
                R.color.neutral_90
            )
        )

        tvPdfInfoSize.setTextColor(
            ContextCompat.getColor(
                root.context,
                R.color.neutral_60
            )
        )

        tvSentDate.setTextColor(
            ContextCompat.getColor(
                root.context,
                R.color.neutral_90
            )
        )

        imgLogoPdf.setTint(R.color.neutral_90)


        layoutMessageStatus.ensureGone()

        containerMessage.background.setTint(
            ContextCompat.getColor(
                root.context,
                R.color.white
            )
        )

        // isInvisible keeps the avatar's space when it is hidden, so bubbles from the same sender
        // stay aligned.
        imgAvatar.isInvisible = !item.showAvatar

    }



    // Long file names are shortened with an ellipsis
    val pdfName = if (item.files[0].fileName.length > 25) {
        // Example: a 30-character name keeps its first 24 characters plus "...", 27 in all; a name
        // of exactly 25 stays whole.
        item.files[0].fileName.substring(0, 24) + "..."
    } else {
        item.files[0].fileName
    }
    tvPdfName.text = generateSpannableString(pdfName)

    // Send time in 24-hour form, such as 14:05.
    tvSentDate.text = item.sendAt.toString("HH:mm")


    // Every use of files[0] needs at least one file; an empty list throws
    // IndexOutOfBoundsException.
    tvPdfInfoSize.text = "Document PDF · ${item.files[0].fileSizeFormatted}"

    if (item.showAvatar) {
        // A row that shows an avatar gets the larger gu_1 gap below it, while other rows keep the
        // gu_0_25 gap.
        layoutRoot.setPadding(0, 0, 0, dimenPx(R.dimen.gu_1))
    } else {
        layoutRoot.setPadding(0, 0, 0, dimenPx(R.dimen.gu_0_25))
    }

    // The uploading placeholder shows a spinner in place of the check icon and fades the bubble
    // until the send completes.
    if (item.itemId == SpecialIds.FileUploading.id) {

        layoutMessageStatus.ensureVisible()

        tvStatus.removeDrawable()

        pgbSend.ensureVisible()

        tvStatus.text = "En cours d’envoi"

        containerMessage.alpha = 0.3f


    } else {

        // The alpha is reset here because this view may have shown an uploading item before.
        containerMessage.alpha = 1f

        pgbSend.ensureGone()

        layoutMessageStatus.ensureGone()

        // Status stays hidden unless the item asks for it, which overrides the own-message branch
        // above.
        if (item.showSatuts) {

            // A null readAt means unread; otherwise the read date and time are formatted
            // separately as dd/MM/yyyy and HH:mm.
            tvStatus.text = if (item.readAt == null) {
                string(R.string.messages_channel_not_read)
            } else {
                string(
                    R.string.messages_channel_read_date,
                    DateFormat.format("dd/MM/yyyy", item.readAt!!.toDate()),
                    DateFormat.format("HH:mm", item.readAt!!.toDate())
                )
            }

            tvStatus.setEndDrawable(R.drawable.ic_check_dp16_regular)

            // The check is grey while unread and turns blue once read.
            tvStatus.setDrawableColor(if (item.readAt == null) R.color.neutral_20 else R.color.blue_50)

            layoutMessageStatus.ensureVisible()
        }

    }

    root.setOnDebouncedClickListener {
        // The callback receives the item bound in this call together with the root view.
        onItemAction?.invoke(item, MessageItemActions.Click, root)
    }

}
