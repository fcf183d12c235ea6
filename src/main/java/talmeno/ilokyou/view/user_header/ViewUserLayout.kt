/*
 * A ConstraintLayout that shows a user header with name, secondary text, rating, avatar and a
 * favourite badge. configure fills the views from a UserHeaderViewEntity and keeps that entity in
 * item. preconfigure sets the text colours and registers a local receiver for "CHANGED_FAV"
 * broadcasts. When such a broadcast names the stored user, the receiver changes the stored
 * entity's isFav and redraws the badge. changeFavLayout dereferences item with !!, so configure
 * must run before it.
 */
package talmeno.ilokyou.view.user_header

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ViewUserLayoutBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem.UserHeaderViewEntity
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.util.reviewsCountText
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.toAvString

class ViewUserLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val bind: ViewUserLayoutBinding =
        ViewUserLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var item: UserHeaderViewEntity? = null
    /**
     * Recomputed on every configure by comparing the converted userId with the current user's id
     * from dataHolder.
     */
    var isThisMe = false
    private var localBroadcastManager: LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)
    private val listener = MyBroadcastReceiver()
    /**
     * Guarded by synchronized(listener), so repeated preconfigure calls register the receiver only
     * once.
     */
    private var isListenerRegistered = false

    /**
     * Kept as a field so a later broadcast-driven redraw still honours the showFavIcon passed to
     * the last configure.
     */
    private var showFavIcon = true


    fun configure(
        item: UserHeaderViewEntity,
        showFavIcon: Boolean = true,
        showRating: Boolean = true,
    ) {

        this.showFavIcon = showFavIcon
        this.isThisMe = item.userId?.toInt() == dataHolder().currentUser.id

        // The receiver mutates this stored entity, so a favourite change also shows on the object
        // the caller passed in.
        if (this.item != item) this.item = item

        // Must come after item is set, because changeFavLayout reads item with !!.
        changeFavLayout()
        bind.tvUserName.text = item.userName
        bind.tvSecondaryText.maxLines = 1
        bind.tvSecondaryText.setEllipsizeText(item.ellipse, 0)
        bind.tvSecondaryText.text = item.secondaryText


        if (showRating) {

            // A null ratingCount hides the count label. Otherwise the count goes through
            // reviewsCountText as an Int.
            if (item.ratingCount == null) bind.tvNbrAvis.ensureGone()
            else {
                bind.tvNbrAvis.ensureVisible()
                bind.tvNbrAvis.text =
                    reviewsCountText(bind.tvNbrAvis.resources, item.ratingCount.toInt())
            }
            bind.tvRatingNote.text = "${item.averageRating.toAvString()}/5"

            // A rating that is absent or exactly 0.0 shows the grey star. The note text above is
            // still set either way.
            if (item.averageRating == null || item.averageRating == 0.0) {
                bind.imgStar.setImageResource(R.drawable.ic_star_bright_grey)
            } else bind.imgStar.setImageResource(R.drawable.ic_star)
        } else {
            // With showRating false, the count, the note and the star are all hidden.
            bind.tvNbrAvis.ensureGone()
            bind.tvRatingNote.ensureGone()
            bind.imgStar.ensureGone()
        }
        bind.imgAvatarWelcome.loadAvatar(item.avatar, item.isNewUser, item.isPro.isPro)

    }


    fun preconfigure(textColorWithe: Boolean = false) {
        // Register the favourite-change listener once
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on an IO coroutine, so the flag check and the registration are locked together
            // against concurrent launches.
            synchronized(listener) {
                if (!isListenerRegistered) {
                    localBroadcastManager.registerReceiver(
                        listener,
                        IntentFilter("CHANGED_FAV")
                    )
                    isListenerRegistered = true
                }
            }
        }
        // With textColorWithe set, both the primary and the secondary text colours become white.
        val colorPrincipal = if (textColorWithe) ContextCompat.getColor(context, R.color.white)
        else ContextCompat.getColor(context, R.color.text_color_primary)

        val colorSecondary = if (textColorWithe) ContextCompat.getColor(context, R.color.white)
        else ContextCompat.getColor(context, R.color.text_color_secondary)
        bind.tvUserName.setTextColor(colorPrincipal)
        bind.tvSecondaryText.setTextColor(colorSecondary)
        bind.tvNbrAvis.setTextColor(colorSecondary)
        bind.tvRatingNote.setTextColor(colorSecondary)
    }


    private fun changeFavLayout() {
        // The badge shows only when the user is a favourite and the last configure allowed the
        // icon.
        if (item!!.isFav && showFavIcon) bind.layoutFavoriteTrue.ensureVisible()
        else bind.layoutFavoriteTrue.ensureGone()
    }

    inner class MyBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "CHANGED_FAV" -> {
                    // From API 33 the typed getParcelableExtra is used. Older versions fall back
                    // to the deprecated untyped overload.
                    val toChange: ToChangeItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("toChange", ToChangeItem::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra("toChange")
                    }
                    if (toChange != null) {
                        // For example, a refId of 42 matches an item whose userId converts to 42.
                        // Items of ref type SEARCH ignore the broadcast.
                        if (item != null && toChange.refId == item!!.userId?.toInt() && item!!.refTypesAllobjets != RefTypesAllobjets.SEARCH) {
                            // A null isFav in the payload leaves the stored state and the badge
                            // unchanged.
                            toChange.isFav?.let { state ->
                                item!!.isFav = state
                                changeFavLayout()
                            }
                        }
                    }
                }
            }
        }
    }

    var showSecondaryText = true
        set(value) {
            // The visibility changes right away and does not depend on configure having run.
            if (value) bind.tvSecondaryText.ensureVisible()
            else bind.tvSecondaryText.ensureGone()
            field = value
        }


}
