/*
 * Shows a compact profile screen for the other person in the conversation held by the
 * activity-scoped MessagingViewModel, with actions on that person and the conversation: open the
 * full profile, favorite, share, archive, pin, report, and block or unblock. onCreateView draws
 * from the current messageModel value and then observes it, so each non-null value reruns
 * setUpView, setUpClickListener and setUpInability in that order. Texts and icons are redrawn,
 * listeners are rebound to the newest item, and actions are enabled or disabled. Block, unblock
 * and report changes reach the screen when the shared view model publishes a new item.
 */
package talmeno.ilokyou.fragment.messaging.tiny_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.TinyProfileFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.FavoriteItem
import talmeno.ilokyou.entity.enums.FavoritesContext
import talmeno.ilokyou.fragment.messaging.messaging.MessagingViewModel
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.social.report.ReportDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.setDrawableColor
import talmeno.ilokyou.util.extensions.setStartDrawable
import talmeno.ilokyou.util.extensions.shareTextPlainTracking
import talmeno.ilokyou.util.extensions.toAvString
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem
import talmeno.ilokyou.view.favorite_button.FavoriteViewModel
import talmeno.ilokyou.view.social_bar.broadcasters.SocialShareSender

class TinyProfileFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: TinyProfileFragmentBinding
    /**
     * Scoped to the host activity, so this screen reads the same messageModel that the rest of the
     * messaging flow sets before showing it.
     */
    val viewModel: MessagingViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so favorite requests live only as long as it does.
     */
    private val favoriteViewModel: FavoriteViewModel by viewModels()

    // After a profile report, offers to block the recipient as well
    private val actRes: ActivityResultLauncher<Intent> = activityForResult {
        // A cancelled or failed report screen is ignored, so the block offer only follows a
        // completed report.
        if (it.resultCode == Activity.RESULT_OK) {
            // Missing data or a missing extra both fall back to false, so only an explicit
            // reported=true continues.
            val reported = it.data?.getBooleanExtra("reported", false)?: false
            // Uses the item current when the result arrives, not the one captured when the report
            // was launched.
            viewModel.messageModel.value?.let { messagingItem ->
                if (reported && !messagingItem.recipientBlocked) {
                    // Shown only if the recipient is not already blocked; "Annuler" closes without
                    // any action.
                    GenericPopUpDialog().apply {
                        title = "Bloquer ${messagingItem.user.displayName}"
                        message = "Voulez-vous vraiment bloquer ${messagingItem.user.displayName} ? Vous ne pourrez plus recevoir de message de sa part."
                        addTextViewButton("Annuler", null, ActResNoOpAction)
                        addTextViewButton("Bloquer", R.color.negative, BlockUserAction(this@TinyProfileFragment, messagingItem))
                    }.show(childFragmentManager)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen name is already in place when the base class's
        // onCreate runs.
        matomoScreen = "RecipientProfile"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        bind =  TinyProfileFragmentBinding.inflate(inflater, container, false)
        // With no item, an error toast is shown and the back stack is popped, but the inflated
        // root is still returned.
        viewModel.messageModel.value?.let {
            setUpView(it)
            setUpClickListener(it)
            setUpInability(it)
        } ?: kotlin.run {
            PimpMyToast(requireContext()).redTopToast("Une erreur est survenue.")
            activity?.supportFragmentManager?.popBackStack()
        }

        // Tied to the view lifecycle so the observer stops with the view. Null values are skipped
        // and leave the last drawn state.
        viewModel.messageModel.observe(viewLifecycleOwner) { messagingItem ->
            messagingItem?.let {
                setUpView(it)
                setUpClickListener(it)
                setUpInability(it)
            }
        }
        return bind.root
    }

    /**
     * Every closure here captures messagingItem, so the checks and ids it uses are those of the
     * item passed in on this setup run.
     */
    private fun setUpClickListener(messagingItem: MessagingItem) {
        // The name, the rating block and the visit-profile row all open the same profile
        // destination with social buttons hidden.
        bind.tvDisplayName.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Profile", "Recipient profile")
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(), ProfileDestination(messagingItem.user.id.toString(), ProfileData(showSocialButtons = false))
                )
            )
        }
        bind.layoutRating.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Profile", "Recipient profile")
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(), ProfileDestination(messagingItem.user.id.toString(), ProfileData(showSocialButtons = false))
                )
            )
        }
        // Removed accounts get no visit-profile listener from this call.
        if (!messagingItem.user.isRemovedAccount)
            bind.layoutVisitProfile.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Profile", "Recipient profile")
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(), ProfileDestination(messagingItem.user.id.toString(), ProfileData(showSocialButtons = false))
                )
            )
        }
        bind.tvAddToFav.setOnDebouncedClickListener {
            SocialShareSender(requireContext()).apply {
                // Built from baseUrl plus the id and name; for id 42 and name Alice it gives
                // "<baseUrl>profil/42-Alice".
                val fixUrl = "${dataHolder().baseUrl()}profil/${messagingItem.user.id}-${messagingItem.user.displayName}"
                FavoriteItem(
                    messagingItem.user.id,
                    messagingItem.user.displayName,
                    messagingItem.user.avatar,
                    fixUrl,
                    messagingItem.user.avatarItem.isNew,
                    messagingItem.user.proStatusPro,
                    ).also {
                    // The choice between removing and adding uses the isFavorite captured in
                    // messagingItem. The label only flips after setUpView runs with a new item.
                    if (messagingItem.user.isFavorite) {
                        matomoTracker.trackEvent("Messaging", "Remove from favorites", "Recipient profile")
                        favoriteViewModel.deleteFromFavorites(it, FavoriteRemoveAction(this, it, this@TinyProfileFragment, messagingItem))
                    } else {
                        matomoTracker.trackEvent("Messaging", "Add to favorites", "Recipient profile")
                        favoriteViewModel.addToFavorites(it, FavoritesContext.MESSAGING, FavoriteAddAction(this, it, this@TinyProfileFragment, messagingItem))
                    }
                }
            }
        }

        bind.tvShareProfile.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Share profile", "Recipient profile")
            // Reads the live messageModel value rather than the captured item, so a null item
            // passes a null link.
            shareTextPlainTracking(viewModel.messageModel.value?.user?.sharLink)
        }

        bind.tvArchive.setOnDebouncedClickListener(onClick = ArchiveClickListener(messagingItem, this))
        bind.tvPin.setOnDebouncedClickListener {
            // Runs in the view's lifecycleScope, so pin or unpin work is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                if (messagingItem.isPinned) unpinMessage(this@TinyProfileFragment, messagingItem)
                else pinMessage(this@TinyProfileFragment, messagingItem)
            }
        }
        bind.tvReportAbuse.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Report abuse", "Recipient profile")
            // Flaggable users open the report screen through actRes, so its result can lead to the
            // block offer. Otherwise only an acknowledgment popup is shown and no report screen
            // opens.
            if (messagingItem.user.canBeFlagged)
                actRes.launch(NavigatorActivity.newIntent(
                    requireContext(), ReportDestination(
                        ReportDestination.Type.PROFILE, messagingItem.user.id.toInt(),
                        messagingItem.user.displayName, messagingItem.user.proStatusPro.isPro
                    )
                ))
            else {
                GenericPopUpDialog().apply {
                    title = "Signaler"
                    message = "Nous avons bien reçu votre signalement qui sera traité dans les meilleures délais."
                    addTextViewButton("Ok", R.color.negative, SetUpNoOpAction)
                }.show(childFragmentManager)
            }
        }

        bind.tvBlockUnblockUser.setOnDebouncedClickListener {
            // "Annuler" is added first in both branches, so it always comes before the action
            // button.
            GenericPopUpDialog().apply {
                addTextViewButton("Annuler", null, SetUpNoOpAction)
                // The branch follows the captured recipientBlocked. The tracking event fires when
                // the popup is built, before the user confirms.
                if (messagingItem.recipientBlocked) {
                    matomoTracker.trackEvent("Messaging", "Unblock", "Recipient profile")
                    title = "Débloquer ${messagingItem.user.displayName}"
                    message = "Débloquer ${messagingItem.user.displayName} pour lui envoyer un message."
                    addTextViewButton("Débloquer", R.color.information) {
                        // The header is fetched again, and its observer redraws this screen.
                        viewModel.blockUnblockUserFetch(messagingItem.user.id, true) {
                            PimpMyToast(this@TinyProfileFragment.requireContext()).greenTopToast("Utilisateur débloqué.")
                            viewModel.fetchMessageBase(messagingItem.id)
                        }
                    }
                } else {
                    matomoTracker.trackEvent("Messaging", "Block", "Recipient profile")
                    title = "Bloquer ${messagingItem.user.displayName}"
                    message = "Voulez-vous vraiment bloquer ${messagingItem.user.displayName} ? Vous ne pourrez plus recevoir de message de sa part."
                    addTextViewButton("Bloquer", R.color.negative, BlockUserAction(this@TinyProfileFragment, messagingItem))
                }
            }.show(childFragmentManager)
        }
    }

    private fun setUpInability(userDetail: MessagingItem) {
        // For removed accounts nothing here runs, so enabled states stay as setUpView left them,
        // and those views are hidden there anyway.
        if (userDetail.user.isRemovedAccount)
            return
        // The favorite row and its divider are hidden when offerId.isThisMe holds.
        bind.tvAddToFav.visibility = if (userDetail.offerId.isThisMe) View.GONE
        else View.VISIBLE
        bind.dividerFav.visibility = if (userDetail.offerId.isThisMe) View.GONE
        else View.VISIBLE

        // Favoriting is disabled if either side has blocked the other.
        ViewUtils.enableContent(bind.tvAddToFav, !(userDetail.amIBlocked || userDetail.recipientBlocked))
        // An id of -1 disables archive, pin, report and block. Pin also needs the conversation not
        // archived, and block needs amIBlocked false.
        ViewUtils.enableContent(bind.tvArchive, userDetail.id != -1L)
        ViewUtils.enableContent(bind.tvPin, (userDetail.id != -1L && !userDetail.isArchived))
        ViewUtils.enableContent(bind.tvReportAbuse, userDetail.id != -1L)
        ViewUtils.enableContent(bind.tvBlockUnblockUser, !userDetail.amIBlocked && userDetail.id != -1L)

        if (userDetail.recipientBlocked) bind.tvBlockUnblockUser.text = "Débloquer"
        else bind.tvBlockUnblockUser.text = "Bloquer"
    }

    private fun setUpView(messagingItem: MessagingItem) {
        bind.appBarView.setTitle("Discussion avec ${messagingItem.user.displayName}")
        bind.tvDisplayName.text = messagingItem.user.displayName
        // Drops the current avatar composition before the new AvatarComposeItem is assigned, so
        // the view is built again for this item.
        bind.avatarView.disposeComposition()
        bind.avatarView.avatarItem.value = AvatarComposeItem(messagingItem.user.avatarItem.id,
            messagingItem.user.avatarItem.url, messagingItem.user.avatarItem.isNew,
            messagingItem.user.avatarItem.isPro, messagingItem.user.avatarItem.lastActivity
        )
        // Tapping the avatar opens the same profile destination as the name and the rating block.
        bind.avatarView.onClick.value = {
            matomoTracker.trackEvent("Messaging", "Profile", "Recipient profile")
            startActivity(NavigatorActivity.newIntent(
                requireContext(), ProfileDestination(messagingItem.user.id.toString(), ProfileData(showSocialButtons = false))
            ))
        }
        // Shows the toAvString form of globalRating followed by "/5".
        bind.tvAverage.text = "${messagingItem.user.globalRating.toAvString()}/5"
        // A count of 3 shows "(3 avis)". A count of 0 leaves the text empty, and the next line
        // greys the star.
        bind.tvReviews.text = if (messagingItem.user.reviewCount > 0) "(${messagingItem.user.reviewCount} avis)" else ""
        if (messagingItem.user.reviewCount == 0) bind.imgReviewStar.setImageResource(R.drawable.ic_star_bright_grey)

        // The label, heart icon and tint all follow isFavorite: solid pink for a favorite, regular
        // neutral otherwise.
        bind.tvAddToFav.text = if (messagingItem.user.isFavorite) "Retirer des favoris"
        else "Ajouter aux favoris"

        bind.tvAddToFav.setStartDrawable(
            if (messagingItem.user.isFavorite) R.drawable.ic_heart_dp16_solid
            else R.drawable.ic_heart_dp16_regular
        )

        bind.tvAddToFav.setDrawableColor(
            if (messagingItem.user.isFavorite) R.color.pink_60
            else R.color.neutral_100
        )

        bind.tvBlockUnblockUser.text = if (messagingItem.recipientBlocked) "Débloquer" else "Bloquer"

        // The pin row offers the opposite of the current isPinned state, matching the pin or unpin
        // call its listener makes.
        bind.tvPin.apply {
            if (messagingItem.isPinned) {
                setStartDrawable(R.drawable.ic_thumbstack_slash_dp16_regular)
                text = "Détacher la discussion"
            } else {
                setStartDrawable(R.drawable.ic_thumbtack_dp16_regular)
                text = "Épingler la discussion"
            }
        }
        bind.tvArchive.apply {
            if (messagingItem.isArchived) {
                setStartDrawable(R.drawable.ic_inbox_out_dp16_regular)
                text = "Réactiver la discussion"
                // Archived conversations disable pinning here. setUpInability runs after this and
                // recomputes the pin state from the id and isArchived, so its result is the one
                // that stays, except for removed accounts.
                ViewUtils.enableContent(bind.tvPin, false)
            } else {
                ViewUtils.enableContent(bind.tvPin, true)
                setStartDrawable(R.drawable.ic_inbox_in_dp16_regular)
                text = "Archiver la discussion"
            }
        }
        // Runs last so that it overrides the name and title set above. Rating, problem actions,
        // favorite, share and their dividers are hidden for removed accounts.
        if (messagingItem.user.isRemovedAccount) {
            bind.tvDisplayName.text = "Utilisateur supprimé"
            bind.appBarView.setTitle("Discussion avec ${"Utilisateur supprimé"}")
            ViewUtils.ensureGone(bind.layoutRating)
            ViewUtils.ensureGone(bind.layoutProblemAction)
            ViewUtils.ensureGone(bind.imageView)
            ViewUtils.ensureGone(bind.dividerProfile)
            ViewUtils.ensureGone(bind.tvAddToFav)
            ViewUtils.ensureGone(bind.dividerFav)
            ViewUtils.ensureGone(bind.tvShareProfile)

        }
    }

    companion object {
        @JvmStatic
        fun create() = TinyProfileFragment()
    }

}
