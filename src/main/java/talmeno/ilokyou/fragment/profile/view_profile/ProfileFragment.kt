/*
 * Drives the profile screen from the activity-scoped ProfileViewModel: onCreate copies the
 * caller's userId and ProfileData into it, clears its page state and starts getUser, and the
 * lDataSuccessFetched flow then tells the view when to draw. A true value leads to setUpView,
 * which fills the header, shows either the owner's or the visitor's controls, hands the user and
 * sorted compliments to ProfileAvisViewModel and builds the pager once per view. Every reload
 * first sets the flag to false; reloads happen on resume when needRefresh is set and after a
 * review left from a link. Favorites and contacts go through their own fragment-scoped view
 * models.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.ProfileFragmentBinding
import talmeno.ilokyou.entity.FavoriteItem
import talmeno.ilokyou.entity.enums.FavoritesContext
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.fragment.messaging.check_messages.CheckMessagesForAskVM
import talmeno.ilokyou.fragment.messaging.check_messages.ShowOpenedMessaging
import talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails.GalleryPictureDetailsDestination
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.CompleteProfileBts
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileFragmentDestination
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.history.ProfileHistoryFragment
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.photos.ProfilePhotoFrag
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.pres.ProfilePresFrag
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.ProfileAvisFrag
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.ProfileAvisViewModel
import talmeno.ilokyou.fragment.search.create_search.CreateSearchFDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.toAvString
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem
import talmeno.ilokyou.view.favorite_button.FavoriteViewModel

/**
 * A user's profile: a header (avatar, banner, name, rating, stickers) above four tabs,
 * presentation, photos, activity history and reviews. The pages read the profile from the
 * activity-scoped [ProfileViewModel], which this fragment loads.
 */
class ProfileFragment : BaseFragment() {

    lateinit var bind: ProfileFragmentBinding
    /**
     * Shared through the activity, so it is kept across profiles opened in the same activity,
     * which is why onCreate overwrites its fields for the current user.
     */
    val viewModel: ProfileViewModel by activityViewModels()
    /**
     * Also activity-scoped; onCreate sets its preview flag and setUpView its user and compliment
     * list.
     */
    private val avisViewModel: ProfileAvisViewModel by activityViewModels()
    /**
     * Fragment-scoped, like the favorite view model below, since only this screen's contact and
     * favorite buttons use them.
     */
    private val checkChannelViewModel: CheckMessagesForAskVM by viewModels()
    private val favoriteViewModel: FavoriteViewModel by viewModels()

    /**
     * Set by create before the fragment is attached, like the other screens' plain fields.
     */
    private var userId: String = ""
    /**
     * Options passed through create; handleAction clears its action after first use, so a reload
     * does not repeat it.
     */
    var data = ProfileData()
    /**
     * Set from the view model at the start of each setUpView, so the header, the actions and the
     * click handlers that read it work only after a successful load.
     */
    lateinit var profileUser: ProfileUser
    /**
     * Survives onDestroyView, unlike the binding, so the same pages go back into the next
     * ViewPager2.
     */
    private var pagerAdapter: ProfileViewPager? = null

    /**
     * Comes back from the review left through a review link; the profile is reloaded so the new
     * review shows.
     */
    val reviewedFromSms = activityForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            // Same order as fetchUser, but failures go to the handler for this review reload
            // instead of fetchUser's.
            viewModel.lDataSuccessFetched.value = false
            viewModel.getUser(userId, ReviewedFromSmsErrorHandler(this))
        }
    }

    companion object {
        @JvmStatic
        fun create(tag: String, profileData: ProfileData): ProfileFragment =
            ProfileFragment().apply {
                // The tag is the profile's user id.
                userId = tag
                data = profileData
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // The view model outlives this fragment when profiles are flipped in one activity.
            if (httpUserId != userId) lastTabPos = 0
            // httpUserId is compared above before being overwritten here, so the saved tab
            // survives only a reload of the same user.
            httpUserId = userId
            categoryId = data.categoryId
            showSocialButtons = data.showSocialButtons
            previewProfile = data.previewProfile
            sourceContext = data.sourceContext
            // Only whether a recommendation came with the data matters here, not its value.
            fromRecommend = data.fromRecommend != null
            disablePhone = data.disablePhone
            // A present smsToken arms the review launch that setUpView runs once.
            fromReviewLink = data.smsToken != null
            reviewLinkToken = data.smsToken ?: ""
            clearPage()
        }
        avisViewModel.previewProfile = data.previewProfile
        favoriteViewModel.localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        // Starts before onCreateView, so a failure can arrive with no view yet; fetchUser's error
        // handler then draws nothing.
        fetchUser()
    }

    private fun fetchUser() {
        // The pages set themselves up again when the loaded flag turns back to true.
        viewModel.lDataSuccessFetched.value = false
        viewModel.getUser(userId) { error ->
            if (view != null) {
                // The spinner gives way to an error image, and the error is shown over the root
                // view.
                bind.loadingLayout.ensureGone()
                bind.ivError.ensureVisible()
                error.showError(bind.root)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ProfileFragmentBinding.inflate(inflater, container, false)
        // Goes through the dispatcher so back callbacks registered with the activity run as for a
        // system back press.
        bind.appBarView.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Each new view starts in the loading state; setUpView hides the spinner once data is
        // there.
        bind.ivError.ensureGone()
        bind.loadingLayout.ensureVisible()
        // The preview tooltip shows only in preview mode and can be closed for the life of this
        // view.
        bind.layoutTooltipPreview.isVisible = data.previewProfile
        bind.btnCloseTooltip.setOnDebouncedClickListener { bind.layoutTooltipPreview.ensureGone() }
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts only once the binding exists, because setUpView writes into it.
        setUpObservers()
    }

    override fun onDestroyView() {
        // Detached so that the same adapter can serve the next view of this fragment.
        bind.vpContent.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Set before leaving for a screen that changes this profile (edition, own photos).
        if (viewModel.needRefresh) {
            // Cleared before reloading so a second resume does not fetch again.
            viewModel.needRefresh = false
            fetchUser()
        }
    }

    private fun setUpObservers() {
        observeOnCreate {
            // collectLatest cancels the handling of an older value as soon as a newer one arrives.
            viewModel.lDataSuccessFetched.collectLatest {
                setUpViewIfTrue(it)
                updatePhotosTabTitle(it)
            }
        }
    }

    fun setUpView() {
        // Without a loaded user nothing is drawn and the spinner stays.
        profileUser = viewModel.profileUser ?: return
        val user = profileUser
        // Picks the owner's controls (edit, completion) or the visitor's (contact, favorite,
        // options) below.
        val isMe = user.id.isThisMe()
        bind.loadingLayout.ensureGone()
        setupHeader()

        // Own profile: edition and completion, no social actions
        val completion = viewModel.meta?.profileCompletion
        bind.btnEditProfile.isVisible = isMe && !viewModel.previewProfile
        bind.btnEditProfile.setOnDebouncedClickListener { EditProfileReference(this)() }
        bind.layoutProfilComplete.isVisible =
            isMe && !viewModel.previewProfile && completion != null && completion.completionPercent < 100
        // For example a completionPercent of 80 shows "80 %" and, being under 100, shows the card;
        // with no completion data the label reads "0 %" while the card stays hidden.
        bind.tvPercentComplete.text = "${completion?.completionPercent ?: 0} %"
        bind.layoutProfilComplete.setOnDebouncedClickListener { editProfile() }
        // The completion sheet the server asks for, once per load
        if (isMe && !viewModel.previewProfile && completion?.showCompleteModal == true && !viewModel.lockCompleteModale) {
            // Set before showing, so later setUpView runs skip the sheet while the flag stays set.
            viewModel.lockCompleteModale = true
            // meta cannot be null here: completion was read from it and its showCompleteModal was
            // checked to be true.
            CompleteProfileBts.create(viewModel.meta!!).apply { editProfile = { this@ProfileFragment.editProfile() } }
                .show(childFragmentManager, null)
        }

        // The contact and favorite bar hides on one's own profile, when social buttons are off,
        // when data.selected is set and in preview mode.
        bind.bottomLayout.isVisible =
            !isMe && viewModel.showSocialButtons && data.selected == null && !viewModel.previewProfile
        bind.btnPostPrivateSearch.setOnDebouncedClickListener { onContact() }
        bind.btnAddFav.setOnDebouncedClickListener { onFavorite() }
        // Mirrors the stored favorite state; onFavorite flips it only after its callbacks run.
        bind.btnAddFav.isSelected = viewModel.meta?.isFavorite == true

        // The options button shows only for another user's profile whose meta has loaded.
        bind.appBarView.showOptionsBtn = !isMe && viewModel.meta != null
        bind.appBarView.setOptionsListener(onClick = HeaderMoreActionsClick(bind.appBarView, this))

        // The review tab reads this profile and its compliments, most given first
        avisViewModel.user = user
        avisViewModel.complimentList =
            viewModel.meta?.complimentList?.sortedWith(SetUpViewSortedByDescending()) ?: listOf()

        // Comes after avisViewModel is filled, so its data is in place when the review page is
        // created.
        setUpViewPager(user)
        // Runs after the pager exists, since its actions move the pager.
        handleAction()

        if (viewModel.fromReviewLink) {
            // Cleared first so the review link is handled once even though setUpView runs on every
            // load.
            viewModel.fromReviewLink = false
            viewModel.getInitiateExternalReview(
                user.id.toInt(),
                ReviewErrorHandler(this),
                LaunchLeaveReviewFromSms(this)
            )
        }
    }

    private fun setupHeader() {
        val profile = profileUser.profile
        // The "none" banner value becomes null, so the loader gets no URL instead of that word.
        bind.imgHeaderBack.load(profile.bannerUrl.takeIf { it != "none" }, ProfileHeaderImageBuilder)
        bind.imgAvatar.avatarItem.value = AvatarComposeItem(
            profileUser.id,
            profile.avatarUrls.l,
            profile.isNewUser,
            profile.partProStatus.isPro,
            profile.lastConnexion
        )
        bind.tvUserName.text = profile.displayName
        bind.tvJob.text = profile.secondaryText
        // A blank secondary text hides the job line so it takes no space.
        bind.tvJob.isVisible = profile.secondaryText.isNotBlank()
        bind.tvPlace.text = profile.locationFormatted
        bind.stickerPro.changeForStatus(profile.partProStatus)
        bind.stBooster.isVisible = profile.isBoostedToday
        // The premier sticker shows only when a perimeters summary exists; its click opens that
        // summary in a sheet.
        bind.stPremier.isVisible = profileUser.perimetersSummary != null
        bind.stPremier.setOnDebouncedClickListener {
            profileUser.perimetersSummary?.let {
                ProfilePremierContentBottomSheet.create(it).show(childFragmentManager, null)
            }
        }
        // Zero reviews gives "-/5"; otherwise the formatted average, "/5" and the count in
        // brackets, as in ".../5 (12)".
        bind.tvRatingNote.text = if (profile.reviewCount == 0) "-/5"
        else "${profile.averageRating.toAvString()}/5 (${profile.reviewCount})"
        // Index 3 is the reviews page in the pager's page order.
        bind.layoutAverageRating.setOnDebouncedClickListener { moveViewPager(3) }
    }

    private fun setUpViewPager(user: ProfileUser) {
        // Set once per view; a later reload only refreshes the pages through the view model.
        if (bind.vpContent.adapter != null) return
        // Titles by position, matching the page order below: 0 presentation, 1 photos, 2 activity,
        // 3 reviews.
        val tabTitles = listOf(
            "Présentation",
            string(R.string.modify_profil_tab_bar_photos),
            "Activité",
            string(R.string.modify_profil_tab_bar_reviews_init)
        )
        // The pages are made once per fragment and kept across its views.
        bind.vpContent.adapter = pagerAdapter ?: ProfileViewPager(
            this, listOf(
                ProfilePresFrag.create(),
                ProfilePhotoFrag.create(),
                ProfileHistoryFragment.create(),
                ProfileAvisFrag.create(user, isPreview = viewModel.previewProfile)
            )
        ).also { pagerAdapter = it }
        // A new mediator is attached for each view because the tabs belong to that view.
        TabLayoutMediator(bind.tabs, bind.vpContent) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Remembers the tab in the view model so a new view, or a reload of the same user, reopens
        // it.
        bind.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.lastTabPos = position
            }
        })
        // false restores the saved tab without a scroll animation.
        bind.vpContent.setCurrentItem(viewModel.lastTabPos, false)
    }

    /**
     * The action given by the caller or the link: a tab to open or a photo to show.
     */
    private fun handleAction() {
        // Only these three action strings do anything; any other value, or null, falls through.
        when (data.action) {
            "avis" -> moveViewPager(3)
            "photos" -> moveViewPager(1)
            "picture" -> {
                // indexOfFirst gives -1 when the photo is not in the list, and then no viewer
                // opens.
                val pos = profileUser.pictureList.indexOfFirst { it.id == data.photoId }
                if (pos > -1) startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        GalleryPictureDetailsDestination(profileUser.pictureList, pos)
                    )
                )
            }
        }
        // Done once; a reload keeps the tab the user is on.
        data.action = null
    }

    fun moveViewPager(position: Int) {
        // Collapsing the header brings the chosen page into view.
        bind.appBarLayout.setExpanded(false)
        bind.vpContent.currentItem = position
    }

    fun editProfile() {
        // Set before leaving so onResume reloads the profile on return.
        viewModel.needRefresh = true
        startActivity(
            NavigatorActivity.newIntent(
                requireContext(),
                EditProfileFragmentDestination(user = profileUser, meta = viewModel.meta)
            )
        )
    }

    private fun onFavorite() {
        // Without meta the favorite state is unknown, so the tap does nothing.
        val meta = viewModel.meta ?: return
        val profile = profileUser.profile
        val item = FavoriteItem(
            profileUser.id,
            profile.firstName,
            profile.avatarUrls.l,
            profile.shareLink,
            profile.isNewUser,
            profile.partProStatus
        )
        // The stored state and the button change only inside the callbacks given to
        // favoriteViewModel.
        if (meta.isFavorite) {
            favoriteViewModel.deleteFromFavorites(item) {
                meta.isFavorite = false
                bind.btnAddFav.isSelected = false
            }
        } else {
            favoriteViewModel.addToFavorites(item, FavoritesContext.PROFIL) {
                meta.isFavorite = true
                bind.btnAddFav.isSelected = true
                bind.likeAnimationView.playAnimation()
            }
        }
    }

    /**
     * Opens the user's conversations when there are some, else a private search for this user.
     */
    private fun onContact() {
        val user = profileUser
        // Tells the search or conversation screen whether the profile was reached from a
        // recommendation.
        val startContext = if (viewModel.fromRecommend) CreateSearchActivity.Companion.StartContext.RecommendedProfile
        else CreateSearchActivity.Companion.StartContext.Profile
        // The first callback receives the user's channels, the second any failure.
        checkChannelViewModel.fetch(user.id, { channels ->
            if (channels.isEmpty()) {
                startActivity(
                    CreateSearchActiDestination(
                        listOf(
                            CreateSearchFDestination.UserInfo(
                                id = user.id,
                                name = user.profile.firstName,
                                avatarUri = Uri.parse(user.profile.avatarUrls.l),
                                isPro = user.profile.partProStatus.isPro
                            )
                        ),
                        startContext,
                        user.profile.partProStatus.isPro,
                        categoryId = viewModel.categoryId
                    ).toIntent(requireContext())
                )
            } else {
                parentFragmentManager.replace(
                    ShowOpenedMessaging(
                        channelsList = channels,
                        user = NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem(
                            user.id,
                            user.profile.firstName,
                            user.profile.secondaryText,
                            user.profile.avatarUrls.l,
                            isNewUser = user.profile.isNewUser,
                            shareLink = user.profile.shareLink,
                            averageRating = user.profile.averageRating,
                            ratingCount = user.profile.reviewCount,
                            isPro = user.profile.partProStatus
                        ),
                        categoryId = viewModel.categoryId,
                        startContext = startContext
                    ).toFragment()
                )
            }
        }, {
            // A failure shows a fixed message rather than the error itself.
            PimpMyToast(context).redTopToast("Une erreur est survenue.")
        })
    }
}
