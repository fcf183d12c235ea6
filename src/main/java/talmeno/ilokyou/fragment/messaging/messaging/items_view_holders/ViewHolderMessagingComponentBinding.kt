/*
 * Binds one structured chat message (quote, invoice, payment, meeting or inventory event) into a
 * reused view holder binding. `setup` first resets the views that later steps only sometimes show.
 * It then places the message by sender and colours everything from the component type. Next it
 * fills the texts and chooses the reduced or standard layout, with button labels that depend on
 * role. Last come the read status and the meeting or inventory sections, which the two private
 * helpers fill from the item's JSON. Steps run in a fixed order, and later ones override button
 * and description visibility set by earlier ones.
 */
package talmeno.ilokyou.fragment.messaging.messaging.items_view_holders

import android.text.format.DateFormat
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ViewHolderMessagingComponentBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.messaging.messaging.MessageItemActions
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentType
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.util.extensions.setEndDrawable
import talmeno.ilokyou.util.extensions.setDrawableColor
import talmeno.ilokyou.util.extensions.toStringCurrency
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.ViewUtils

/**
 * `isClient` only changes button labels. A tap shows a loading state on the button and passes the
 * item, `MessageItemActions.Btn` and the button to `onItemAction`, if one is given.
 */
fun ViewHolderMessagingComponentBinding.setup(item: MessagingComponentBaseItem, onItemAction: ((item: MessagingBaseItem, action: MessageItemActions, view: View) -> Unit)?, isClient: Boolean) {
    // Holders are rebound to other items, so every bind starts from this baseline, which also
    // clears any loading state left by an earlier tap.
    ViewUtils.ensureVisible(tvMessageContentDescription)
    btnAction.setLoading(false)
    ViewUtils.ensureGone(meetingLayout)
    ViewUtils.ensureGone(inventoryLayout)

    // Own messages hide the avatar with INVISIBLE rather than GONE, which keeps its space in the
    // layout.
    if (item.senderId.isThisMe()) {
        ViewUtils.ensureGone(separatorRightView)
        ViewUtils.ensureVisible(separatorLeftView)
        ViewUtils.ensureInvisible(imgAvatar)

    } else {
        ViewUtils.ensureVisible(separatorRightView)
        ViewUtils.ensureGone(separatorLeftView)
        imgAvatar.visibility = if (!item.showAvatar) View.INVISIBLE else View.VISIBLE
    }


    // The status row stays hidden unless the status block further down shows it.
    ViewUtils.ensureGone(layoutMessageStatus)
    // One text colour from the type tints the titles, time, amount, description, icon and button.
    // The bubble background gets the type's separate background colour.
    val color = ContextCompat.getColor(root.context, item.componentItem.type.textColorRes)
    tvMessageContentTitle.setTextColor(color)
    imgComponent.setTint(item.componentItem.type.textColorRes)
    tvMessageContentTime.setTextColor(color)
    tvMessageContentAmount.setTextColor(color)
    tvMessageContentDescription.setTextColor(color)
    btnAction.setMainColor(item.componentItem.type.textColorRes)
    containerMessage.background.setTint(ContextCompat.getColor(root.context, item.componentItem.type.backColorRes))
    tvMessageContentTitle.text = item.componentItem.title
    tvMessageContentDescription.text = item.componentItem.content
    tvMessageContentTime.text = item.sendAt.toString("HH:mm")
    // A null payment amount leaves the amount text null.
    tvMessageContentAmount.text = item.componentItem.paymentAmount?.toStringCurrency(withHtml = true)


    // The reduced layout keeps only the title and time, with a 14sp title and a demi-bold time. No
    // click listener is set in this branch.
    if (item.componentItem.isReduced) {
        // Special case
        tvMessageContentTitle.textSize = 14f
        tvMessageContentTime.typeface = ResourcesCompat.getFont(root.context, R.font.chocolates_demi_bold)
        ViewUtils.ensureGone(tvMessageContentDescription)
        ViewUtils.ensureGone(tvMessageContentAmount)
        ViewUtils.ensureGone(btnAction)
    } else {
        // Standard case
        tvMessageContentTitle.textSize = 16f
        tvMessageContentTime.typeface = ResourcesCompat.getFont(root.context, R.font.chocolates_medium)
        tvMessageContentDescription.visibility = if (item.componentItem.content.isNotEmpty()) View.VISIBLE else View.GONE
        // The button shows only when the type has a default title. For some types the code below
        // replaces that title with one chosen by role.
        btnAction.visibility = if (item.componentItem.type.btnTitle != null) View.VISIBLE else View.GONE
        var buttonTitle = item.componentItem.type.btnTitle
        when (item.componentItem.type) {
            MessagingComponentType.QuoteWithDepositMarkedAsSigned -> {
                buttonTitle = if (isClient) "Payer l'acompte" else "Demander l'acompte"
            }
            MessagingComponentType.QuoteRefused -> {
                buttonTitle = if (isClient) "Consulter" else "Modifier le devis"
            }
            MessagingComponentType.QuoteWithDepositSigned -> {
                buttonTitle = if (isClient) "Payer l'acompte" else "Demander l'acompte"
            }
            MessagingComponentType.InvoiceWithDueAmount -> {
                // For example, an unpaid invoice reads "Payer" for the client and "Demander le
                // paiement" for the other side.
                buttonTitle = if (isClient) "Payer" else "Demander le paiement"
            }
            MessagingComponentType.PaymentCreated -> {
                // This label depends on the current user being both premier and pro, not on
                // `isClient`.
                buttonTitle = if (dataHolder().currentUser.isPremierUser && dataHolder().currentUser.pro.isPro()) "Enregistrer l’encaissement" else "Consulter"
            }
            else -> {}
        }
        btnAction.setText(buttonTitle)

        // Only quote-created, invoice-created and inventory-signed messages show the type icon.
        when (item.componentItem.type) {
            MessagingComponentType.QuoteCreated, MessagingComponentType.InvoiceCreated, MessagingComponentType.InventorySigned -> {
                ViewUtils.ensureVisible(imgComponent)
            }
            else -> {
                ViewUtils.ensureGone(imgComponent)
            }
        }
        tvMessageContentAmount.visibility = if (item.componentItem.type.showPrice) View.VISIBLE else View.GONE
        // The loading state set here is cleared only by the next bind.
        btnAction.setOnDebouncedClickListener {
            it.setLoading(true)
            onItemAction?.invoke(item, MessageItemActions.Btn, btnAction)
        }
    }

    // This applies to both layouts, but the meeting and inventory branches below run later and can
    // make the button visible again.
    if (item.componentItem.type.hideButtonIfMe && item.senderId.isThisMe()) {
        ViewUtils.ensureGone(btnAction)
    }

    // Avatar ?
    if (item.showAvatar) {
        // Items that show an avatar get a larger bottom padding (`gu_1` against `gu_0_25`).
        layoutRoot.setPadding(0, 0, 0, dimenPx(R.dimen.gu_1))
    } else {
        layoutRoot.setPadding(0, 0, 0, dimenPx(R.dimen.gu_0_25))
    }

    // The status needs both the item flag and the type flag. When unread, the text says not read.
    // When read, it gives the read date, month first when `DebugLandActivity.isEnglish()` is true
    // and day first otherwise, then HH:mm.
    if (item.showSatuts && item.componentItem.type.showStatut) {
        val status = if (item.readAt == null) string(R.string.messages_channel_not_read) else
            string(
                R.string.messages_channel_read_date,
                DateFormat.format(if (DebugLandActivity.isEnglish()) "MM/dd/yyyy" else "dd/MM/yyyy", item.readAt.toDate()),
                DateFormat.format("HH:mm", item.readAt.toDate()))
        tvStatus.text = status
        tvStatus.setEndDrawable(R.drawable.ic_check_dp16_regular)
        // The check icon is grey while unread and blue once read.
        tvStatus.setDrawableColor(if (item.readAt == null) R.color.neutral_20 else R.color.blue_50)
        ViewUtils.ensureVisible(layoutMessageStatus)
    }

    // Type-specific sections exist only in the standard layout. For meeting requests, the sender
    // sees "Modifier" and the other side sees "Accepter / Refuser".
    if (!item.componentItem.isReduced) {
        when (item.componentItem.type) {
            MessagingComponentType.MeetingRequest -> {
                setupMeeting(this, item.componentItem.json)
                btnAction.text = if (item.senderId.isThisMe()) "Modifier" else "Accepter / Refuser"
                ViewUtils.ensureVisible(btnAction)
            }
            MessagingComponentType.MeetingRefused -> {
                setupMeeting(this, item.componentItem.json)
                ViewUtils.ensureGone(btnAction)
            }
            MessagingComponentType.MeetingAccepted -> {
                setupMeeting(this, item.componentItem.json)
                btnAction.text = "Voir le rendez-vous"
                ViewUtils.ensureVisible(btnAction)
            }
            MessagingComponentType.MeetingCanceled -> {
                setupMeeting(this, item.componentItem.json)
                ViewUtils.ensureGone(btnAction)
            }
            MessagingComponentType.InventorySigned -> {
                setupInventory(this, item.componentItem.json)
                ViewUtils.ensureVisible(btnAction)
            }
            MessagingComponentType.InventoryStarted -> {
                setupInventory(this, item.componentItem.json)
                ViewUtils.ensureGone(btnAction)
            }
            // `setupInventory` shows and fills the inventory layout, and the next lines hide it
            // again, so an expired inventory shows neither the layout nor the button.
            MessagingComponentType.InventoryExpired -> {
                setupInventory(this, item.componentItem.json)
                ViewUtils.ensureGone(btnAction)
                ViewUtils.ensureGone(inventoryLayout)
            }
            else -> {
            }
        }
    }

}

/**
 * Shows the inventory block and fills its type and signature date from the formatted JSON fields
 * read with `tryString`.
 */
private fun setupInventory(binding: ViewHolderMessagingComponentBinding, node: JsonNode) {
    ViewUtils.ensureVisible(binding.inventoryLayout)
    binding.tvInventoryStatus.text = node.tryString("inventory_type_formatted")
    binding.tvInventoryDateSign.text = node.tryString("date_formatted")
}

/**
 * Swaps the description for the meeting block and fills address, date and duration from the JSON.
 * This overrides the description visibility set in `setup`.
 */
private fun setupMeeting(binding: ViewHolderMessagingComponentBinding, node: JsonNode) {
    ViewUtils.ensureGone(binding.tvMessageContentDescription)
    binding.tvRdvAddress.text = node.tryString("address_formatted")
    binding.tvRdvDate.text = node.tryString("date_formatted")
    binding.tvRdvHours.text = node.tryString("duration_formatted")
    ViewUtils.ensureVisible(binding.meetingLayout)
}
