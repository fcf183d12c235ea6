/*
 * A compound Android view shows a feed item's social footer. It has a top line of counts (likes,
 * shares or recommendations, comments or answers), a bottom line of action buttons (like, middle,
 * right) and a divider between them. Setup runs from XML attributes in init, or from callers
 * through refType and initView; the refType setter calls applyRefType, which lays out buttons for
 * the type and then runs updateView to fill counts from the current item. Like clicks go through
 * SocialBarViewModel and, on success, send a local LIKE_CHANGED broadcast. MyBroadcastReceiver,
 * registered only while the view is attached, updates the matching item's counters and redraws.
 * isCompact and forBlackBackground are read by applyRefType, so they must be set before the type
 * is applied.
 */
package talmeno.ilokyou.view.social_bar

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.services.SocialApi
import talmeno.ilokyou.databinding.ViewSocialBarVdBinding
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets.BLOG
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets.DEFAULT
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets.FLASH
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets.GALLERY_PICTURE
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets.MOMENT
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets.SEARCH
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets.SONDAGE
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets.USER_RATING
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.fragment.social.reactions.ReactionsDestination
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.view.social_bar.broadcasters.SocialShareReceiver

/**
 * Hilt injects socialApi into this view. viewModel is lazy, so socialApi is first read on a click,
 * never during construction or init.
 */
@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class SocialBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_SocialBarView(context, attrs, defStyleAttr) {

    /**
     * The item being shown. It is null until initView, and every update and click path does
     * nothing while it is null. The broadcast receiver changes its counters in place.
     */
    private var item: SocialFooterItem? = null

    /**
     * When true, counts are shown as bare numbers in the bottom labels instead of the top line,
     * and setCompact hides the top line.
     */
    private var isCompact = false

    /**
     * Read by applyRefType to tint the share icon white. setForBlackBackground also recolours
     * every label.
     */
    private var forBlackBackground = false

    /**
     * Runs after a like or unlike request succeeds and its broadcast has been sent.
     */
    private var leftAction: (() -> Unit)? = null
    /**
     * Assigning a lambda wires it to the middle bottom button with a debounced listener, and
     * assigning null removes the click listener. The setter reads bind, which is declared further
     * down, but a property initializer stores its value directly without running the setter, so
     * the null start value is safe.
     */
    var midAction: (() -> Unit)? = null
        set(value) {
            if (value == null) bind.midLayoutBot.setOnClickListener(null)
            else bind.midLayoutBot.setOnDebouncedClickListener(true) { value() }
            field = value
        }
    /**
     * Wired the same way to the right bottom button. applyRefType (for MOMENT, GALLERY_PICTURE and
     * SONDAGE) and initViewForSelf set it to shareItem.
     */
    var rightAction: (() -> Unit)? = null
        set(value) {
            if (value == null) bind.rightLayoutBot.setOnClickListener(null)
            else bind.rightLayoutBot.setOnDebouncedClickListener(true) { value() }
            field = value
        }
    /**
     * A non-null action first removes tvLeftTop's own listener, so a tap on the likes text runs
     * this action instead of opening the reactions screen. The whole top layout then gets the
     * debounced action. Assigning null only clears the layout's listener.
     */
    var topBarAction: (() -> Unit)? = null
        set(value) {
            if (value == null) bind.layoutTop.setOnClickListener(null)
            else {
                bind.tvLeftTop.setOnClickListener(null)
                bind.layoutTop.setOnDebouncedClickListener { value() }
            }
            field = value
        }
    /**
     * Wires the middle top label, or clears its listener when null.
     */
    var topMidAction: (() -> Unit)? = null
        set(value) {
            if (value == null) bind.tvMidTop.setOnClickListener(null)
            else bind.tvMidTop.setOnDebouncedClickListener { value() }
            field = value
        }
    /**
     * Wires the right top label, or clears its listener when null.
     */
    var topRightAction: (() -> Unit)? = null
        set(value) {
            if (value == null) bind.tvRightTop.setOnClickListener(null)
            else bind.tvRightTop.setOnDebouncedClickListener { value() }
            field = value
        }

    @Inject
    lateinit var socialApi: SocialApi

    /**
     * Inflated with attachToParent set to true, so the layout's children become children of this
     * view. It is declared before init and before any setter use, because init and those setters
     * reach it.
     */
    val bind: ViewSocialBarVdBinding = ViewSocialBarVdBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * neut40 dims a zero count and neut100 shows a non-zero count in the blog and search top
     * labels.
     */
    private val neut40 = ContextCompat.getColor(context, R.color.neutral_40)
    private val neut100 = ContextCompat.getColor(context, R.color.neutral_100)
    private val white = ContextCompat.getColor(context, R.color.white)
    /**
     * One drawable instance is reused by every share button this view sets. It is mutated before
     * tinting so the white tint does not spread to other users of the same resource.
     */
    private val shareDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_share_android_dp16_regular)

    /**
     * A single receiver instance, so onDetachedFromWindow unregisters the same object that
     * onAttachedToWindow registered.
     */
    private val listener by lazy { MyBroadcastReceiver() }

    /**
     * Called at the start of shareItem, and only when an item is present.
     */
    var shareTrackingMatomo: () -> Unit = {}

    // Setters for callers written in the Java form.
    @JvmName("callSetMidAction")
    fun setMidAction(value: (() -> Unit)?) { midAction = value }
    @JvmName("callSetRightAction")
    fun setRightAction(value: (() -> Unit)?) { rightAction = value }
    @JvmName("callSetTopBarAction")
    fun setTopBarAction(value: (() -> Unit)?) { topBarAction = value }
    @JvmName("callSetTopMidAction")
    fun setTopMidAction(value: (() -> Unit)?) { topMidAction = value }
    @JvmName("callSetTopRightAction")
    fun setTopRightAction(value: (() -> Unit)?) { topRightAction = value }
    @JvmName("callSetShareTrackingMatomo")
    fun setShareTrackingMatomo(value: () -> Unit) { shareTrackingMatomo = value }

    /**
     * Built on first use from the injected socialApi.
     */
    internal val viewModel by lazy { SocialBarViewModel(socialApi) }
    /**
     * Broadcasts stay in this process. Every SocialBarView uses the same manager, so a like sent
     * from one view reaches every attached view showing the same item.
     */
    internal val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(context) }

    /**
     * The four actions match the branches in MyBroadcastReceiver. Only LIKE_CHANGED is sent from
     * this file.
     */
    private val intentFilter: IntentFilter = IntentFilter().apply {
        addAction("LIKE_CHANGED")
        addAction("REPLY_SEARCH")
        addAction("SHARE_CHANGED")
        addAction("COMMENT_CHANGED")
    }

    /**
     * The divider shows only when both lines are visible. For example, compact mode sets this to
     * false, so the divider is hidden even though the bottom line is visible.
     */
    private var topLineVisible = true
        set(value) {
            val boolVisibility = if (value) VISIBLE else GONE
            bind.layoutTop.visibility = boolVisibility
            bind.divider.visibility = if (value && bottomLineVisible) VISIBLE else GONE
            field = value
        }

    // Reflects the actual visibility of the bottom line
    private var bottomLineVisible = true
        get() = bind.layoutBottom.visibility == VISIBLE
        set(value) {
            // Hides the bottom layout with GONE and keeps the divider rule in step with
            // topLineVisible.
            val boolVisibility = if (value) VISIBLE else GONE
            bind.layoutBottom.visibility = boolVisibility
            bind.divider.visibility = if (value && topLineVisible) VISIBLE else GONE
            field = value
        }

    /**
     * DEFAULT is ignored, so the previous value and layout stay in place. Any other value runs
     * applyRefType before the field is stored.
     */
    var refType: RefTypesAllobjets = RefTypesAllobjets.DEFAULT
        set(value) {
            if (value == RefTypesAllobjets.DEFAULT) return
            applyRefType(value)
            field = value
        }

    /**
     * Attributes are applied in order. setCompact comes before refType so applyRefType sees
     * isCompact. setForBlackBackground comes after it, so the share tint in applyRefType is
     * skipped here, and setViewForBlackBackground recolours the labels and the right icon
     * afterwards. The typed array is recycled in finally even if a read throws. Listeners are set
     * up whether or not attrs exist.
     */
    init {
        attrs?.let {
            with(context.theme.obtainStyledAttributes(it, R.styleable.SocialBarVD, 0, 0)) {
                try {
                    this@SocialBarView.topLineVisible = (getBoolean(R.styleable.SocialBarVD_topLineVisible, true))
                    this@SocialBarView.bottomLineVisible = (getBoolean(R.styleable.SocialBarVD_bottomLineVisible, true))
                    this@SocialBarView.setCompact(getBoolean(R.styleable.SocialBarVD_isCompact, false))
                    this@SocialBarView.refType = RefTypesAllobjets.fromId(getInt(R.styleable.SocialBarVD_refType, -1))
                    this@SocialBarView.setForBlackBackground(getBoolean(R.styleable.SocialBarVD_forBlackBackground, false))
                }
                finally {
                    recycle()
                }
            }
        }
        setUpListeners()
    }

    /**
     * Sets labels, icons, visibility and default actions for one item type, then refreshes counts.
     * When it runs from init, item is still null, so the compact count labels get null text.
     */
    private fun applyRefType(refType: RefTypesAllobjets) {
        when (refType) {
            MOMENT, GALLERY_PICTURE -> {
                if (refType == GALLERY_PICTURE) {
                    bind.tvDividerTop.ensureGone()
                    bind.tvMidTop.ensureGone()
                }
                bind.rightLayoutBot.ensureVisible()
                // In compact mode the middle button is removed from the layout. Otherwise it is
                // only hidden, so the other buttons keep their positions.
                if (isCompact) bind.midLayoutBot.ensureGone() else bind.midLayoutBot.ensureInvisible()
                bind.tvLeftBot.text = if(isCompact) item?.likesCount?.toString() else "J'aime"
                bind.tvRightBot.text = if(isCompact) item?.sharesCount?.toString() else "Partager"
                // mutate() gives this drawable its own state, so the white tint applies only here.
                if (forBlackBackground) shareDrawable?.mutate()?.setTint(white)
                bind.imgRightBot.setImageDrawable(shareDrawable)
                rightAction = {
                    shareItem()
                }
            }
            // Polls keep the like label from layout or from an earlier type, and only the right
            // button becomes share.
            SONDAGE -> {
                if (isCompact) bind.midLayoutBot.ensureGone() else bind.midLayoutBot.ensureInvisible()

                bind.tvDividerTop.ensureGone()
                bind.rightLayoutBot.ensureVisible()
                if (forBlackBackground) shareDrawable?.mutate()?.setTint(white)
                bind.imgRightBot.setImageDrawable(shareDrawable)
                bind.tvRightBot.text = "Partager"
                rightAction = {
                    shareItem()
                }
            }
            // No actions are assigned here, so the middle and right buttons rely on the caller
            // setting midAction and rightAction.
            SEARCH -> {
                bind.midLayoutBot.ensureVisible()
                bind.rightLayoutBot.ensureVisible()

                bind.tvLeftBot.text = "J'aime"
                bind.tvMidBot.text = "Recommander"
                bind.tvRightBot.text = "Répondre"
                bind.imgMidBot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_users_dp16_regular))
                bind.imgRightBot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_dots_dp16_regular))
            }
            // For blogs, share moves to the middle button and the right comment button is left to
            // the caller.
            BLOG -> {
                bind.midLayoutBot.ensureVisible()
                bind.rightLayoutBot.ensureVisible()
                bind.tvLeftBot.text = "J'aime"
                bind.tvMidBot.text = "Partager"
                bind.tvRightBot.text = "Commenter"
                bind.imgMidBot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_share_android_dp16_regular))
                bind.imgRightBot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_dp16_regular))

                midAction = {
                    shareItem()
                }
            }
            // Only the like button stays usable. The other two are hidden but keep their space,
            // and the top line keeps only the likes label.
            FLASH -> {
                bind.midLayoutBot.ensureInvisible()
                bind.rightLayoutBot.ensureInvisible()
                bind.tvRightTop.ensureGone()
                bind.tvDividerTop.ensureGone()
                bind.tvMidTop.ensureGone()
            }
            USER_RATING -> {
            }
            DEFAULT -> {
                bind.midLayoutBot.ensureVisible()
                bind.rightLayoutBot.ensureVisible()
                bind.tvLeftBot.text = "J'aime"
                bind.tvMidBot.text = "Recommander"
                bind.tvRightBot.text = "Répondre"
            }
            else -> throw Exception("SocialBarVD -> notSupported SocialBar for this view : ".plus(refType.name))
        }
        // Counts are filled according to item.itemType, not the type just applied.
        updateView()
    }

    /**
     * Compact mode moves counts into the bottom labels, so the top line is hidden.
     */
    private fun setCompact(value: Boolean) {
        this.isCompact = value
        topLineVisible = !value
    }

    /**
     * Only true changes colours, and nothing restores the normal colours afterwards.
     */
    private fun setForBlackBackground(value: Boolean) {
        forBlackBackground = value
        if (value) setViewForBlackBackground()
    }

    /**
     * The like button toggles the like state. It changes no counters itself: the view's own
     * receiver updates them when the LIKE_CHANGED broadcast arrives, which happens only while the
     * view is attached. Clicks are ignored while the heart animation plays.
     */
    private fun setUpListeners() {
        bind.leftLayoutBot.setOnDebouncedClickListener { reactionLayout ->

            if (bind.likeAnimationView.isAnimating) return@setOnDebouncedClickListener

            item?.let {
                if (it.hasLiked.not()) {
                    bind.likeAnimationView.playAnimation()
                    // Results are handled on Dispatchers.Main, where touching bind and showing a
                    // toast are allowed. A null result skips both the success and the failure
                    // branches.
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.postLike(it)?.let { success ->
                            if (success) {
                                // The item captured at click time is used because initView may
                                // have swapped it while the request ran, so the broadcast carries
                                // the liked item's ids.
                                it.let {
                                    localBroadcastManager.sendBroadcast(Intent("LIKE_CHANGED").putExtra("toChange", ToChangeItem(
                                        it.itemType,
                                        it.itemId,
                                        true
                                    )))
                                }
                                leftAction?.invoke()
                            } else {
                                // Undoes the optimistic heart animation when the server refuses
                                // the like.
                                bind.likeAnimationView.progress = 0f
                                PimpMyToast(context).error()
                            }
                        }
                    }.invokeOnCompletion { throwable ->
                        throwable?.let {
                            // invokeOnCompletion gets a non-null throwable when the coroutine
                            // fails or is cancelled, and the heart is then reset in the same way.
                            bind.likeAnimationView.progress = 0f
                            PimpMyToast(context).error()
                        }
                    }
                } else {
                    // Unlike is optimistic: the heart empties at once and returns to full
                    // (progress 1) on failure.
                    bind.likeAnimationView.progress = 0f
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.deleteLike(it)?.let { success ->
                            if (success) {
                                it.let {
                                    localBroadcastManager.sendBroadcast(Intent("LIKE_CHANGED").putExtra("toChange", ToChangeItem(
                                        it.itemType,
                                        it.itemId,
                                        false
                                    )))
                                }
                                leftAction?.invoke()
                            } else {
                                bind.likeAnimationView.progress = 1f
                                PimpMyToast(context).error()
                            }
                        }
                    }.invokeOnCompletion { throwable ->
                        throwable?.let {
                            bind.likeAnimationView.progress = 1f
                            PimpMyToast(context).error()
                        }
                    }
                }
            }
        }

        // Opens the reactions screen only when the item has at least one like and no topBarAction
        // is set.
        bind.tvLeftTop.setOnDebouncedClickListener {
            item?.let { item ->
                if (item.likesCount > 0 && this.topBarAction == null) {
                    context.startActivity(NavigatorActivity.newIntent(context, ReactionsDestination(item)))
                }
            }
        }
    }

    /**
     * imgRightBot must already hold a drawable, because it is mutated without a null check. The
     * heart animation is switched to its white variant.
     */
    private fun setViewForBlackBackground() {
        bind.tvLeftTop.setTextColor(white)
        bind.tvMidTop.setTextColor(white)
        bind.tvDividerTop.setTextColor(white)
        bind.tvRightTop.setTextColor(white)
        bind.tvLeftBot.setTextColor(white)
        bind.tvMidBot.setTextColor(white)
        bind.tvRightBot.setTextColor(white)
        bind.imgRightBot.drawable.mutate().setTint(white)
        bind.likeAnimationView.setAnimation(R.raw.heart_white)
    }

    /**
     * Fires shareTrackingMatomo, records the share through postShare and then opens a system
     * chooser with the item's shareLink as plain text. For items that are not SEARCH, the chooser
     * gets the PendingIntent's IntentSender, so the system notifies SocialShareReceiver with the
     * itemId and refType when a target is picked.
     */
    internal fun shareItem() {
        item?.let { item ->
            shareTrackingMatomo()
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, item.shareLink)
            }
            val intent = Intent(context, SocialShareReceiver::class.java).apply {
                putExtra("action", "share")
                putExtra("itemId", this@SocialBarView.item!!.itemId)
                putExtra("refType", refType.toString())
            }
            // From API 31 a PendingIntent must state its mutability. It is mutable so the system
            // can add the chosen target to the intent. FLAG_UPDATE_CURRENT with the fixed request
            // code 1 means each share reuses one PendingIntent and replaces its extras with the
            // latest item.
            val flag: Int = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT

            viewModel.postShare(item.itemType, item.itemId)
            val pendingIntent = PendingIntent.getBroadcast(context, 1, intent, flag)

            if (item.itemType == RefTypesAllobjets.SEARCH) {
                val shareIntent = Intent.createChooser(sendIntent, context.resources.getText(R.string.share))
                context.startActivity(shareIntent)

            } else {
                val shareIntent = Intent.createChooser(sendIntent, context.resources.getText(R.string.share), pendingIntent.intentSender)
                context.startActivity(shareIntent)
            }
        }
    }

    /**
     * Compact mode writes the bare number into tvLeftBot, and full mode writes a plural string
     * into tvLeftTop. Zero likes clears the text. For example, a count of 3 gives "3" in compact
     * mode or the my_request_like plural for 3 in full mode.
     */
    private fun updateLikes() {
        this.item?.let { item ->
            if (isCompact) {
                if (item.likesCount == 0) bind.tvLeftBot.text = null
                else {
                    bind.tvLeftBot.ensureVisible()
                    bind.tvLeftBot.text = item.likesCount.toString()
                }
            } else {
                if (item.likesCount == 0) bind.tvLeftTop.text = null
                else {
                    bind.tvLeftTop.ensureVisible()
                    bind.tvLeftTop.text = context.resources.getQuantityString(R.plurals.my_request_like, item.likesCount, item.likesCount)
                }
            }

            when {
                // A liked item shows a full heart only when no animation is running, so a like
                // animation that just started can finish on its own.
                item.hasLiked.not() -> bind.likeAnimationView.progress = 0f
                bind.likeAnimationView.isAnimating.not() -> bind.likeAnimationView.progress = 1f
            }
        }
    }

    /**
     * In full mode the top line is shown only if there is at least one share or like. For example,
     * 0 shares and 2 likes keeps it visible, and 0 and 0 hides it. The share count goes to the
     * right top label, or to the right bottom label in compact mode.
     */
    private fun updateViewForAVContent() {
        bind.tvDividerTop.ensureGone()
        item?.let { item ->
            if (!isCompact) topLineVisible = item.sharesCount != 0 || item.likesCount != 0
            when {
                item.sharesCount > 0 -> {
                    if (isCompact) bind.tvRightBot.text = item.sharesCount.toString()
                    else bind.tvRightTop.text = plurals(context, R.plurals.social_share_count, item.sharesCount, item.sharesCount)
                }
                isCompact -> bind.tvRightBot.text = null
                else -> bind.tvRightTop.text = null
            }
        }
    }

    /**
     * Blog shares fill the middle slot and comments fill the right slot. tvRightTop always gets
     * the comments plural at the end, even in compact mode where the top line is hidden, and in
     * full mode zero comments still shows that text in the dimmed colour.
     */
    private fun updateViewForBlog() {
        item?.let {
            when {
                it.sharesCount > 0 -> {
                    if (isCompact) bind.tvMidBot.text = it.sharesCount.toString()
                    else {
                        bind.tvMidTop.ensureVisible()
                        bind.tvDividerTop.ensureVisible()
                        bind.tvMidTop.text = plurals(context, R.plurals.social_share_count, it.sharesCount, it.sharesCount)
                    }
                }
                isCompact -> bind.tvMidBot.text = null
                else -> {
                    bind.tvMidTop.ensureGone()
                    bind.tvDividerTop.ensureGone()
                }
            }
            when {
                it.commentsCount > 0 -> {
                    if (isCompact) bind.tvRightBot.text = it.commentsCount.toString()
                    else {
                        bind.tvRightTop.ensureVisible()
                        bind.tvRightTop.setTextColor(neut100)
                    }
                }
                isCompact -> bind.tvRightBot.text = null
                else -> {
                    bind.tvRightTop.ensureVisible()
                    bind.tvRightTop.setTextColor(neut40)
                }
            }
            bind.tvRightTop.text = plurals(context, R.plurals.my_request_comments, it.commentsCount, it.commentsCount)
        }
    }

    /**
     * Recommendations go in the middle top slot. When there are none it is made invisible rather
     * than gone, so the answer label keeps its place.
     */
    private fun updateViewForSearch() {
        item?.let { item ->
            if (item.recommendationCount <= 0) {
                bind.tvDividerTop.ensureInvisible()
                bind.tvMidTop.ensureInvisible()
            } else {
                bind.tvDividerTop.ensureVisible()
                bind.tvMidTop.ensureVisible()
                bind.tvMidTop.text =
                    plurals(context, R.plurals.my_request_recommendations, item.recommendationCount, item.recommendationCount)
            }
            val answerCount = item.answerCount
            when {
                // A null or non-positive answer count shows the zero-responses string in the
                // dimmed colour instead of a plural.
                answerCount == null || answerCount <= 0 -> {
                    bind.tvRightTop.setTextColor(neut40)
                    bind.tvRightTop.text = context.resources.getString(R.string.my_request_responses_zero)
                }
                else -> {
                    bind.tvRightTop.text = plurals(context, R.plurals.my_request_responses, answerCount, answerCount)
                    bind.tvRightTop.setTextColor(neut100)
                }
            }
            // The topBarAction setter removed tvLeftTop's listener. Here the action is put back on
            // it, which also replaces the reactions listener from setUpListeners.
            topBarAction?.let { action -> bind.tvLeftTop.setOnDebouncedClickListener { action() } }
        }
    }

    /**
     * Dims the bottom line and removes all three click listeners. Assigning midAction or
     * rightAction later re-attaches those buttons, but the like listener is set only in
     * setUpListeners, so it stays removed.
     */
    fun disableBottomButtons() {
        bind.layoutBottom.alpha = 0.3f
        bind.leftLayoutBot.setOnClickListener(null)
        bind.midLayoutBot.setOnClickListener(null)
        bind.rightLayoutBot.setOnClickListener(null)
    }

    /**
     * item is stored first so that applyRefType and updateView read the new item. If itemType is
     * DEFAULT, the refType setter returns early and only the likes are refreshed.
     */
    fun initView(item: SocialFooterItem) {
        this.item = item
        refType = item.itemType
        updateLikes()
    }

    /**
     * Turns the right button into share. applyRefType rewrites these same views for several types,
     * so this must run after initView for the change to stay.
     */
    fun initViewForSelf() {
        bind.midLayoutBot.ensureInvisible()
        bind.tvRightBot.text = "Partager"
        bind.imgRightBot.setImageDrawable(shareDrawable)
        rightAction = {
            shareItem()
        }
    }

    /**
     * Registers on attach and unregisters on detach, so only views on screen receive count
     * updates.
     */
    override fun onAttachedToWindow() {
        localBroadcastManager.registerReceiver(listener, intentFilter)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        localBroadcastManager.unregisterReceiver(listener)
        super.onDetachedFromWindow()
    }

    /**
     * Chooses the count layout from item.itemType. Types not listed get no count refresh here.
     */
    fun updateView() {
        item?.let {
            when (it.itemType) {
                SEARCH -> updateViewForSearch()
                MOMENT,GALLERY_PICTURE,SONDAGE,FLASH -> updateViewForAVContent()
                BLOG -> updateViewForBlog()
                else -> {}
            }
        }
    }

    /**
     * Each action reads a ToChangeItem extra under "toChange", using the typed getParcelableExtra
     * from API 33 on. An update applies only when refId matches the item's id and the type also
     * matches. LIKE_CHANGED and REPLY_SEARCH compare against item.itemType, while SHARE_CHANGED
     * and COMMENT_CHANGED compare against the view's refType.
     */
    inner class MyBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "LIKE_CHANGED" -> {
                    val liked = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("toChange", ToChangeItem::class.java)
                    } else {
                        intent.getParcelableExtra<ToChangeItem?>("toChange")
                    }
                    liked?.let { item ->

                        this@SocialBarView.item?.let {
                            if (item.refId == it.itemId && item.refType == it.itemType) {
                                when (item.isLiked) {
                                    false -> {
                                        // For example, 5 likes with isLiked false becomes 4,
                                        // hasLiked becomes false, and updateLikes then empties the
                                        // heart.
                                        it.hasLiked = false
                                        it.likesCount -= 1
                                    }
                                    true -> {
                                        it.hasLiked = true
                                        it.likesCount += 1
                                    }
                                }
                                updateLikes()
                                updateView()
                            }
                        }
                    }
                }
                "SHARE_CHANGED" -> {
                    val shared = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("toChange", ToChangeItem::class.java)
                    } else {
                        intent.getParcelableExtra<ToChangeItem?>("toChange")
                    }
                    item?.let {
                        if (shared != null && it.itemId == shared.refId && shared.refType == refType) {
                            // For a SEARCH item, when isThisMe(itemId) is false, a share counts as
                            // a recommendation. Every other case adds to sharesCount.
                            if (it.itemType == SEARCH && !isThisMe(it.itemId))
                                it.recommendationCount++
                            else
                                it.sharesCount++
                            updateView()
                        }
                    }
                }
                "COMMENT_CHANGED" -> {
                    val comment = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("toChange", ToChangeItem::class.java)
                    } else {
                        intent.getParcelableExtra<ToChangeItem?>("toChange")
                    }

                    item?.let {
                        if (comment != null && it.itemId == comment.refId && comment.refType == refType) {
                            // commentUp true adds one comment, and false or null removes one.
                            when (comment.commentUp) {
                                true -> it.commentsCount++
                                else -> it.commentsCount--
                            }
                            updateView()
                        }
                    }
                }
                "REPLY_SEARCH" -> {
                    val reply = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("toChange", ToChangeItem::class.java)
                    } else {
                        intent.getParcelableExtra<ToChangeItem?>("toChange")
                    }
                    item?.let {
                        if (reply != null && it.itemId == reply.refId && it.itemType == reply.refType) {
                            // Only replayUp true adds an answer, and a null answerCount becomes 1.
                            // updateView runs for any matching reply.
                            if (reply.replayUp == true) it.answerCount = it.answerCount?.plus(1) ?: 1
                            updateView()
                        }
                    }
                }
            }
        }
    }
}
