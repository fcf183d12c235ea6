/*
 * Shows each Selection subscription as a RecyclerView row, with an optional nested booster block.
 * The host passes the list to updateItem and sets the callback properties. onBindViewHolder fills
 * a row and calls updateText to choose the date line from the cancellation, pause and creation
 * fields. It then picks which pause and cancellation buttons to show. Clicks put a button into a
 * loading state and pass the item and completion lambdas to the host, which clear that state;
 * dates print month-first when DebugLandActivity.isEnglish is true and day-first otherwise.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions.pager_fragments

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.R
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FragmentManageSubscriptionItemBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ChargeBeViewModel
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.shortText
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

/**
 * The tracker records one event, when the row's unpaid button is clicked; the booster's unpaid
 * button records nothing.
 */
class ManageSubAdapter(
    val matomoTracker: MatomoTracker
) : RecyclerView.Adapter<DataBindingViewHolder<FragmentManageSubscriptionItemBinding>>() {

    /**
     * Only the value true has an effect, during booster binding; false and null behave the same.
     */
    private var fromOptionBooster: Boolean? = false

    // Listener
    var onCancelTermination: ((item: Selection, onSuccess: () -> Unit, onError: () -> Unit) -> Unit)? = null
    /**
     * The host gets a success lambda only, which clears the cancel-pause button's loading state;
     * nothing else clears it except a later rebind.
     */
    var onCancelSchedulePause: ((item: Selection, onSuccess: () -> Unit) -> Unit)? = null
    /**
     * Same contract as onCancelSchedulePause, applied to the reactivate button.
     */
    var onResumePause: ((item: Selection, onSuccess: () -> Unit) -> Unit)? = null
    /**
     * Receives either the row item or its affiliate booster. No completion lambda is passed, so
     * the row's unpaid button stays loading until the row is bound again.
     */
    var onRegul: ((item: Selection) -> Unit)? = null
    var onOption: ((item: Selection) -> Unit)? = null
    /**
     * Called from binding rather than from a click, so it runs on every bind of a row whose
     * booster has no cancellation date while fromOptionBooster is true.
     */
    var onBoosterResiliation: ((item: Selection) -> Unit)? = null

    /**
     * Only fetch is called on it, after a termination has been cancelled successfully; when it is
     * null no refresh happens.
     */
    var cbVm: ChargeBeViewModel? = null

    /**
     * The reference passed to updateItem is kept, so in-place changes here, such as clearing
     * unpaidDate or cancellationDate, change the caller's Selection objects too.
     */
    private var items: List<Selection> = emptyList()

    private val dateFormatFr = Formatter.dd_slash_MM_slash_yyyy
    private val dateFormatEn = Formatter.MM_slash_dd_slash_yyyy

    /**
     * The first matching branch wins, in this order: cancelled with contract term, cancelled,
     * pause window, created, none. An item with both pause dates and a cancellationDate takes a
     * cancellation branch, so its pause line is hidden. This method is also called after a
     * cancelled termination clears cancellationDate, which sends the row to a later branch.
     */
    fun updateText(item: Selection, bind: FragmentManageSubscriptionItemBinding) {
        when {
            // Contract-term cancellations show the subscription date and the termination date on
            // one line.
            item.withContractTerm && item.cancellationDate != null -> {
                bind.tvOptions.ensureGone()
                val sub = if (DebugLandActivity.isEnglish)
                    bind.root.context.getString(R.string.manage_my_subscriptions_subscribed_at, dateFormatEn.print(item.createdAt))
                else bind.root.context.getString(R.string.manage_my_subscriptions_subscribed_at, dateFormatFr.print(item.createdAt))

                val resi = if (DebugLandActivity.isEnglish)
                    bind.root.context.getString(R.string.manage_my_subscriptions_resiliated_at, dateFormatEn.print(item.cancellationDate))
                else bind.root.context.getString(R.string.manage_my_subscriptions_resiliated_at, dateFormatFr.print(item.cancellationDate))

                val text = "$sub - $resi"

                // Subscription date in the primary color, termination date in orange
                val spannable = if (DebugLandActivity.isEnglish) {
                    val andHyphen = bind.root.context.getString(R.string.manage_my_subscriptions_resiliated_at, dateFormatEn.print(item.cancellationDate))
                    // indexOf finds where the termination text starts. If the subscription part is
                    // 20 characters long, startSpan is 23 after " - ", so the separator stays in
                    // the primary color and endSpan is the end of the text.
                    val startSpan = text.indexOf(andHyphen)
                    val endSpan = startSpan + andHyphen.length
                    SpannableString(text).apply {
                        // The two spans cover the whole text, so this line ignores the TextView's
                        // own text color.
                        setSpan(ForegroundColorSpan(ContextCompat.getColor(bind.root.context, R.color.text_color_primary)), 0, startSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(ContextCompat.getColor(bind.root.context, R.color.orange_70)), startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    val andHyphen = bind.root.context.getString(R.string.manage_my_subscriptions_resiliated_at, dateFormatFr.print(item.cancellationDate))
                    val startSpan = text.indexOf(andHyphen)
                    val endSpan = startSpan + andHyphen.length
                    SpannableString(text).apply {
                        setSpan(ForegroundColorSpan(ContextCompat.getColor(bind.root.context, R.color.text_color_primary)), 0, startSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(ContextCompat.getColor(bind.root.context, R.color.orange_70)), startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                bind.tvSubscribeInfo.ensureVisible()
                bind.tvSubscribeInfo.text = spannable
                bind.tvPausedSub.ensureGone()
            }

            // The orange set here stays on the reused view until the creation branch sets the
            // primary color again.
            item.cancellationDate != null -> {
                bind.tvSubscribeInfo.ensureVisible()
                bind.tvSubscribeInfo.setTextColor(ContextCompat.getColor(bind.root.context, R.color.orange_70))
                bind.tvOptions.ensureGone()
                bind.tvSubscribeInfo.text = if (DebugLandActivity.isEnglish)
                    bind.root.context.getString(R.string.manage_my_subscriptions_resiliated_at, dateFormatEn.print(item.cancellationDate))
                else bind.root.context.getString(R.string.manage_my_subscriptions_resiliated_at, dateFormatFr.print(item.cancellationDate))
                bind.tvPausedSub.ensureGone()
            }

            // Both pause dates are needed. Without them the row falls through to the creation
            // branch.
            item.pauseEnd != null && item.pauseStart != null -> {
                bind.tvSubscribeInfo.ensureVisible()

                bind.tvSubscribeInfo.text = if (DebugLandActivity.isEnglish)
                    bind.root.context.getString(R.string.manage_my_subscriptions_subscribed_at, dateFormatEn.print(item.createdAt))
                else bind.root.context.getString(R.string.manage_my_subscriptions_subscribed_at, dateFormatFr.print(item.createdAt))

                bind.tvOptions.ensureGone()
                bind.tvPausedSub.ensureVisible()
                bind.tvPausedSub.text = if (DebugLandActivity.isEnglish)
                    bind.root.context.getString(R.string.manage_my_subscriptions_paused_from_to, dateFormatEn.print(item.pauseStart), dateFormatEn.print(item.pauseEnd))
                else bind.root.context.getString(R.string.manage_my_subscriptions_paused_from_to, dateFormatFr.print(item.pauseStart), dateFormatFr.print(item.pauseEnd))
            }

            // Only this branch shows the options link and next billing; the link is hidden for
            // items that have an appleOriginalTransactionId.
            item.createdAt != null -> {
                bind.tvSubscribeInfo.ensureVisible()
                bind.tvSubscribeInfo.setTextColor(ContextCompat.getColor(bind.root.context, R.color.text_color_primary))
                bind.tvSubscribeInfo.text = if (DebugLandActivity.isEnglish)
                    bind.root.context.getString(R.string.manage_my_subscriptions_subscribed_at, dateFormatEn.print(item.createdAt))
                else bind.root.context.getString(R.string.manage_my_subscriptions_subscribed_at, dateFormatFr.print(item.createdAt))
                // These visibility and text values repeat what onBindViewHolder already set, so
                // calling updateText again after a cancelled termination keeps them.
                bind.tvNextBilling.visibility = if (item.nextBillingFormatted == null) View.GONE else View.VISIBLE
                bind.tvNextBilling.text = item.nextBillingFormatted
                bind.tvPausedSub.ensureGone()
                if (item.appleOriginalTransactionId == null) bind.tvOptions.ensureVisible()
                else bind.tvOptions.ensureGone()
            }

            else -> {
                // With no dates at all, the info and pause lines are hidden, and only the options
                // link can show.
                bind.tvSubscribeInfo.ensureGone()
                bind.tvPausedSub.ensureGone()

                if (item.appleOriginalTransactionId == null) bind.tvOptions.ensureVisible()
                else bind.tvOptions.ensureGone()
            }
        }
    }

    /**
     * This only stores the flag and does not notify the adapter, so it takes effect on the next
     * bind.
     */
    fun getBoosterInfo(fromOptionBooster: Boolean?) {
        this.fromOptionBooster = fromOptionBooster
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears unpaidDate on every top-level item, not on boosters, then redraws every row, so the
     * row stickers and unpaid buttons disappear.
     */
    fun removeUnpaid() {
        items.forEach {
            it.unpaidDate = null
        }
        notifyDataSetChanged()
    }

    /**
     * The whole list is replaced and every row redrawn; there is no diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(items: List<Selection>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<FragmentManageSubscriptionItemBinding>,
        position: Int
    ) {
        with(holder.binding) {
            val item = items[position]
            // Resets a spinner left over from an earlier click, because holders are reused across
            // positions.
            btnUnpaid.setLoading(false)
            tvName.text = if (item.type == Selection.Type.Booster) root.context.getString(R.string.manage_my_subscriptions_booster_title)
            else root.context.getString(R.string.manage_my_subscriptions_premier_title, item.name)
            // Booster rows use a fixed title and hide the place line.
            if (item.type == Selection.Type.Booster) tvPlace.ensureGone()
            tvPlace.text = item.addressText
            stickerUnpaid.visibility = if (item.unpaidDate == null) View.GONE else View.VISIBLE

            // Options
            tvOptions.setOnDebouncedClickListener {
                // Listeners are replaced on each bind, so each click uses the item at the row's
                // current position.
                onOption?.invoke(item)
            }

            // Paiement régulé
            btnUnpaid.visibility = if (item.unpaidDate == null) View.GONE else View.VISIBLE
            btnUnpaid.setOnDebouncedClickListener {
                matomoTracker.trackEvent("Membership menu", "Regulate", "Click")
                // The spinner stays on until the row is bound again, for example after updateItem
                // or removeUnpaid.
                btnUnpaid.setLoading(true)
                onRegul?.invoke(item)
            }
            tvNextBilling.visibility = if (item.nextBillingFormatted == null) View.GONE else View.VISIBLE
            tvNextBilling.text = item.nextBillingFormatted
            tvScheduledChangesApplied.visibility = if (item.scheduledChangesAppliedAt == null) View.GONE else View.VISIBLE
            tvScheduledChangesApplied.text = root.context.getString(R.string.manage_my_subscriptions_future_change_at, item.scheduledChangesAppliedAt?.shortText())
            // Only the last row hides its divider. With three items, positions 0 and 1 show one
            // and position 2 does not.
            divider.visibility = if (position != items.size - 1) View.VISIBLE else View.GONE
            // Runs after the shared fields are set, so its branch decides the final visibility of
            // tvOptions, tvPausedSub and tvSubscribeInfo.
            updateText(item, this)

            // S'il y a une date de pause future
            when {
                // A paused item gets the reactivate button. An active item with a scheduled pause
                // window gets the cancel-pause button. Every other item shows neither.
                item.status == Selection.Status.Pause -> {
                    btnCancelPause.ensureGone()
                    btnReactiveSub.ensureVisible()
                    btnReactiveSub.setOnDebouncedClickListener {
                        btnReactiveSub.setLoading(true)
                        // The lambda given to the host clears the loading state once it reports
                        // success.
                        onResumePause?.invoke(item) {
                            btnReactiveSub.setLoading(false)
                        }
                    }
                }

                item.status == Selection.Status.Active && item.pauseStart != null && item.pauseEnd != null -> {
                    btnReactiveSub.ensureGone()
                    btnCancelPause.ensureVisible()
                    btnCancelPause.setOnDebouncedClickListener {
                        btnCancelPause.setLoading(true)
                        onCancelSchedulePause?.invoke(item) {
                            btnCancelPause.setLoading(false)
                        }
                    }
                }

                else -> {
                    btnCancelPause.ensureGone()
                    btnReactiveSub.ensureGone()
                }
            }

            // S'il est en cours de résiliation
            if (item.isCancelling && item.type != Selection.Type.Booster) {
                // Booster items never get the cancel-termination button, even when they are
                // cancelling.
                btnCancelUnsub.ensureVisible()
                btnCancelUnsub.setOnDebouncedClickListener {
                    btnCancelUnsub.setLoading(true)
                    onCancelTermination?.invoke(item,
                        // On success
                        {
                            // Restores the options link and updates the row at once, without
                            // waiting for the refresh from cbVm.
                            if (item.appleOriginalTransactionId == null) tvOptions.ensureVisible()
                            else tvOptions.ensureGone()
                            btnCancelUnsub.ensureGone()
                            // Clearing the date in place lets updateText move the row off the
                            // cancellation branches.
                            item.cancellationDate = null
                            updateText(item, this)
                            btnCancelUnsub.setLoading(false)
                            PimpMyToast(root.context).greenTopToast("Résiliation annulée")
                            cbVm?.fetch()
                        },
                        // On error
                        {
                            // On error, only the spinner is cleared and an error toast is shown;
                            // the button stays visible so the user can try again.
                            btnCancelUnsub.setLoading(false)
                            PimpMyToast(root.context).error()
                        }
                    )
                }
            } else {
                btnCancelUnsub.ensureGone()
            }

            // Applied after updateText, so an item with an appleOriginalTransactionId never shows
            // the options link, whichever branch ran.
            if (item.appleOriginalTransactionId != null) tvOptions.ensureGone()
            // Booster
            item.affiliateBooster?.let { booster ->
                if (booster.appleOriginalTransactionId == null) tvOptionsBooster.ensureVisible()
                else tvOptionsBooster.ensureGone()
                // The block is shown only when affiliateBooster is present; the run branch below
                // hides it otherwise.
                layoutBooster.ensureVisible()
                tvSubscribeInfoBooster.text =
                    if (DebugLandActivity.isEnglish)
                        root.context.getString(R.string.manage_my_subscriptions_subscribed_at, dateFormatEn.print(booster.createdAt))
                    else root.context.getString(R.string.manage_my_subscriptions_subscribed_at, dateFormatFr.print(booster.createdAt))
                // An active booster shows its next billing text. A cancelled one shows the
                // termination date in orange and hides its options link.
                when (booster.cancellationDate) {
                    null -> {
                        // Bound rows trigger this for their active booster whenever the flag is
                        // set, and again each time the row is rebound.
                        if (fromOptionBooster == true) onBoosterResiliation?.invoke(booster)
                        tvNextBillingBooster.text = booster.nextBillingFormatted
                    }
                    else -> {
                        tvOptionsBooster.ensureGone()
                        tvNextBillingBooster.text = if (DebugLandActivity.isEnglish)
                            string(R.string.unsub_stick, dateFormatEn.print(booster.cancellationDate))
                        else string(R.string.unsub_stick, dateFormatFr.print(booster.cancellationDate))
                        tvNextBillingBooster.setTextColor(ContextCompat.getColor(root.context, R.color.orange_70))
                    }
                }
                tvOptionsBooster.setOnDebouncedClickListener {
                    onOption?.invoke(booster)
                }
                // Sends the booster to the same onRegul callback as the row, but without tracking
                // and without a loading state.
                btnUnpaidBooster.setOnDebouncedClickListener(true) {
                    onRegul?.invoke(booster)
                }
                tvScheduledChangesAppliedBooster.visibility = if (booster.scheduledChangesAppliedAt == null) View.GONE else View.VISIBLE
                tvScheduledChangesAppliedBooster.text = root.context.getString(R.string.manage_my_subscriptions_future_change_at, booster.scheduledChangesAppliedAt?.shortText())

                // The booster's sticker and unpaid button are shown or hidden together, based only
                // on the booster's own unpaidDate.
                if (booster.unpaidDate != null) {
                    stickerUnpaidBooster.ensureVisible()
                    btnUnpaidBooster.ensureVisible()
                } else {
                    stickerUnpaidBooster.ensureGone()
                    btnUnpaidBooster.ensureGone()
                }
            } ?: run { layoutBooster.ensureGone() }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<FragmentManageSubscriptionItemBinding> {
        // Passing false leaves attaching the view to the RecyclerView itself.
        val view = FragmentManageSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataBindingViewHolder(view)
    }
}
