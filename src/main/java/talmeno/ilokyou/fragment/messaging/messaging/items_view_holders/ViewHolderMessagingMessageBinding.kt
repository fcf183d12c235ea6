/*
 * Binds one text chat message onto its recycled row. It first picks the side, margins, colours and
 * avatar visibility from whether the sender is the current user. It then fills the text, the time,
 * the bottom padding and the status line, and installs the tap and long-press listeners. The
 * status line is first set by the sender branch and then set again by the pending or read-status
 * block further down, so that later block decides what shows. Paired branches assign the same
 * views both ways, so a reused row does not keep the look of a previous item.
 */
package talmeno.ilokyou.fragment.messaging.messaging.items_view_holders

import android.content.ClipData
import android.content.ClipboardManager
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.databinding.ViewHolderMessagingMessageBinding
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingMessageItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.SpecialIds
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.setDrawableColor
import talmeno.ilokyou.util.extensions.setEndDrawable
import talmeno.ilokyou.util.extensions.setMargin
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.string

fun ViewHolderMessagingMessageBinding.setUp(item: MessagingMessageItem) {

    // Own messages go to the end side with a gu_5 start margin, and others go to the start side
    // with a gu_5 end margin, so the bubble never spans the full width.
    if (item.senderId.isThisMe()) {
        containerMessage.setMargin(
            dimenPx(R.dimen.gu_5), 0, 0, 0
        )
        backViewMessage.gravity = Gravity.END
        tvMsgContent.setTextColor(ContextCompat.getColor(root.context, R.color.white))
        tvSentDate.setTextColor(ContextCompat.getColor(root.context, R.color.white))
        containerMessage.background.setTint(ContextCompat.getColor(root.context, R.color.blue_50))
        // INVISIBLE, unlike gone, keeps the avatar's layout space.
        imgAvatar.ensureInvisible()
        layoutMessageStatus.ensureVisible()

    } else {
        containerMessage.setMargin(
            0, 0, dimenPx(R.dimen.gu_5), 0
        )
        backViewMessage.gravity = Gravity.START
        tvMsgContent.setTextColor(ContextCompat.getColor(root.context, R.color.neutral_90))
        tvSentDate.setTextColor(ContextCompat.getColor(root.context, R.color.neutral_90))
        layoutMessageStatus.ensureGone()

        containerMessage.background.setTint(ContextCompat.getColor(root.context, R.color.white))
        // When showAvatar is false, the avatar is hidden but still occupies its space.
        imgAvatar.visibility = if (item.showAvatar.not()) View.INVISIBLE else View.VISIBLE
    }

    // Without LinkMovementMethod, clickable spans in the text would not react to taps.
    tvMsgContent.movementMethod = LinkMovementMethod.getInstance()

    // A ready span stored on the item is used directly. Otherwise the plain text shows at once and
    // the makeSpan callback replaces it later, except for the Loading placeholder, which never
    // gets a span built.
    if (item.messageSpan != null) {
        tvMsgContent.setText(item.messageSpan, TextView.BufferType.SPANNABLE)
    } else {
        tvMsgContent.setText(SpannableString(item.message), TextView.BufferType.SPANNABLE)
        if (item.itemId != SpecialIds.Loading.id) {
            item.makeSpan(root.context) { spanable ->
                tvMsgContent.setText(spanable, TextView.BufferType.SPANNABLE)
            }
        }
    }


    // sendAt is shown as 24-hour time, for example 14:05.
    tvSentDate.text = item.sendAt.toString("HH:mm")

    // A row that shows its avatar gets gu_1 bottom padding, and any other row gets the smaller
    // gu_0_25.
    if (item.showAvatar) {
        layoutRoot.setPadding(0, 0, 0, dimenPx(R.dimen.gu_1))
    } else {
        layoutRoot.setPadding(0, 0, 0, dimenPx(R.dimen.gu_0_25))
    }
    // A tap on the avatar opens NavigatorActivity on the sender's profile, passing the sender id
    // as a string; the listener is debounced.
    imgAvatar.setOnDebouncedClickListener {
        root.context.startActivity(
            NavigatorActivity.newIntent(
                root.context,
                ProfileDestination(
                    item.senderId.toString(), ProfileData()
                )
            )
        )
    }
    // A Loading or FileUploading id marks a message still being sent. It shows the spinner and
    // fixed text without the check icon, and dims the bubble to 30% opacity; the else branch
    // restores full opacity.
    if (item.itemId == SpecialIds.Loading.id || item.itemId == SpecialIds.FileUploading.id) {
        layoutMessageStatus.ensureVisible()
        tvStatus.removeDrawable()
        pgbSend.ensureVisible()
        tvStatus.text = "En cours d’envoi"
        containerMessage.alpha = 0.3f
    } else {
        containerMessage.alpha = 1f
        pgbSend.ensureGone()
        layoutMessageStatus.ensureGone()

        // The status line stays gone unless showSatuts is set. A null readAt gives the not-read
        // text, and otherwise the read date is formatted as dd/MM/yyyy plus HH:mm.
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
            // The check icon is neutral_20 while unread and blue_50 once read.
            tvStatus.setDrawableColor(if (item.readAt == null) R.color.neutral_20 else R.color.blue_50)
            layoutMessageStatus.ensureVisible()
        }
    }
    // A long press copies the raw message, not the span, to the clipboard and shows a toast.
    // Returning true consumes the event.
    tvMsgContent.setOnLongClickListener {
        ContextCompat.getSystemService(
            root.context, ClipboardManager::class.java
        )!!.setPrimaryClip(ClipData.newPlainText("Version", item.message))

        PimpMyToast(root.context).greenTopToast("Message copié")
        true

    }

}
