/*
 * Shows one user's profile by placing a ProfileFragment into the R.id.vp_main container, and adds
 * one of three bottom panels picked by source: selecting neighbors for a search, posting a private
 * search, or continuing or declining a messaging relation. The companion factories set userId,
 * data, source and, for two modes, neighborList. onCreateView reads those values to commit the
 * first profile and build the panel. The arrow buttons step userId through an ordered user list
 * and swap in a new ProfileFragment while a slide plays on loadingLayout. Selection state is kept
 * in data.selected and in the isSelected flag of items in the activity-scoped
 * NeighborTrendViewModel, and the code updates the two together.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.MultipleProfileFrgmentBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.searches.SearchRelation
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendViewModel
import talmeno.ilokyou.fragment.messaging.check_messages.CheckMessagesForAskVM
import talmeno.ilokyou.fragment.messaging.check_messages.ShowOpenedMessaging
import talmeno.ilokyou.fragment.messaging.messaging.ChannelTransactionViewModel
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.profile.view_profile.AbandonedSearchData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileFragment
import talmeno.ilokyou.fragment.profile.view_profile.ProfileViewModel
import talmeno.ilokyou.fragment.search.create_search.CreateSearchFDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.extensions.setBackgroundTint
import talmeno.ilokyou.util.extensions.setDrawableColor
import talmeno.ilokyou.util.extensions.setStartDrawable

class MultipleProfileFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Every setup method reads it, so none of them may run before the
     * view is inflated.
     */
    internal lateinit var bind: MultipleProfileFrgmentBinding

    /**
     * Both are activity-scoped, so the selection list, profile user and category are shared with
     * the other fragments of the same activity.
     */
    internal val viewModelNeighbor: NeighborTrendViewModel by activityViewModels()
    internal val viewModelProfile: ProfileViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It is used only to look up existing channels with the viewed user.
     */
    private val viewModelCheckChannel: CheckMessagesForAskVM by viewModels()

    /**
     * -1L until a factory sets it. Navigation overwrites it with each profile the user switches
     * to.
     */
    internal var userId: Long = -1L
    /**
     * Passed to every ProfileFragment this class creates. selected may be null, but the
     * SelectOffer path dereferences it with !!, so that mode needs it set. A non-null value also
     * makes the abandoned-search label "neighbors" rather than "favorite".
     */
    internal var data = ProfileData()
    /**
     * Stays SelectOffer unless createForMessagingAction or createForPostSearch changes it.
     */
    private var source = MultipleProfileSource.SelectOffer
    /**
     * Its order is the navigation order in the messaging and post-search modes. create() leaves it
     * empty.
     */
    internal var neighborList = listOf<SearchRelation>()

    internal val actionViewModel: ChannelTransactionViewModel by activityViewModels()

    /**
     * indexOfFirst returns -1 when the id is missing, so a missing id gives index 0, the first
     * user. With [5, 8, 9]: current 8 gives 9, current 9 gives index 3 and so null, current 42
     * gives 5. With duplicate ids only the first match counts.
     */
    private fun getNextUserId(currentUserId: Long, userIds: List<Long>): Long? {
        if (userIds.isEmpty()) {
            return null
        }
        return userIds.getOrNull(userIds.indexOfFirst { it == currentUserId }.plus(1))
    }

    /**
     * With [5, 8, 9]: current 8 gives 5, and current 5 gives index -1 and so null. A missing id
     * gives index -2, so it also returns null, unlike getNextUserId.
     */
    private fun getPreviousUserId(currentUserId: Long, userIds: List<Long>): Long? {
        if (userIds.isEmpty()) {
            return null
        }
        return userIds.getOrNull(userIds.indexOfFirst { it == currentUserId }.minus(1))
    }



    /**
     * Does nothing while viewModelProfile.profileUser is null. Navigation clears that field, so
     * the button has no effect until something fills it again. If no channel with the user exists,
     * a new search is started for that single user. Otherwise the existing channels are listed.
     */
    private fun onContact(){
        val user = viewModelProfile.profileUser

        if (user != null){
            // The lookup uses the userId field, while the ShowOpenedMessaging branch below uses
            // user.id from the loaded profile.
            viewModelCheckChannel.fetch(
                userId, { searchChannelNavModel ->
                    if (searchChannelNavModel.isEmpty()) { // create a channel
                        // A categoryId of -1 is sent as null in the abandoned-search data. The
                        // start context is RecommendedProfile only when the profile view model
                        // says the user came from a recommendation.
                        startActivity(
                            CreateSearchActiDestination(
                                listOf(
                                    CreateSearchFDestination.UserInfo(
                                        id = userId,
                                        name = user.profile.firstName,
                                        avatarUri = Uri.parse(user.profile.avatarUrls.l),
                                        isPro = user.profile.partProStatus.isPro
                                    )
                                ),
                                if (viewModelProfile.fromRecommend) CreateSearchActivity.Companion.StartContext.RecommendedProfile else CreateSearchActivity.Companion.StartContext.Profile,
                                user.profile.partProStatus.isPro,
                                categoryId = viewModelProfile.categoryId,
                                fromAbandoned = AbandonedSearchData(
                                    if (viewModelProfile.categoryId != - 1) viewModelProfile.categoryId else null,
                                    if (data.selected != null) "neighbors" else "favorite"
                                )
                            ).toIntent(
                                this@MultipleProfileFragment.requireContext()
                            )
                        )

                    }else {
                        // show Channel list
                        this@MultipleProfileFragment.parentFragmentManager.replace(
                            ShowOpenedMessaging(
                                channelsList = searchChannelNavModel,
                                user = NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem(
                                    user.id,
                                    user.profile.firstName,
                                    "",
                                    user.profile.avatarUrls.l,
                                    isNewUser = false,
                                    shareLink = "",
                                    averageRating = 0.0,
                                    ratingCount = 0,
                                    isPro = user.profile.partProStatus
                                ),
                                categoryId = viewModelProfile.categoryId,
                                startContext = if (viewModelProfile.fromRecommend) CreateSearchActivity.Companion.StartContext.RecommendedProfile else CreateSearchActivity.Companion.StartContext.Profile
                            ).toFragment()
                        )
                    }
                }, {
                    // The failure callback only shows a toast. No navigation happens.
                    PimpMyToast(
                        this@MultipleProfileFragment.requireContext()
                    ).redTopToast(
                        "Une erreur est survenue."
                    )
                }
            )
        }
    }

    /**
     * Toggles whether the viewed user is selected for a search. The state flip, button look and
     * list item change happen at once. Adding to the view model's selection waits until the
     * rotation ends, while removing happens right away.
     */
    private fun onSelectProfile(){
        val seletedUser = (viewModelNeighbor.selectedUser.value)


        // The limit applies only when adding. Example: with 10 already selected, a user who is not
        // selected is refused, but a selected user can still be removed. Because of !!, a null
        // data.selected throws here.
        if (!data.selected!! && seletedUser.size >=10){
            PimpMyToast(
                context
            ).orangeTopToast(
                "Vous pouvez sélectionner 10 offreurs maximum"
            )
            return
        }

        // Any earlier "no offerer selected" error is hidden before the toggle.
        bind.tvError.ensureGone()

        // Only a NeighborTrendItem whose userId matches can be toggled. If the viewed user is not
        // in result, the click does nothing after the error is hidden.
        val myProfileSelected = viewModelNeighbor.result.value.firstOrNull {
            it is NewsfeedItems.NeighborTrendList.NeighborTrendItem
                    && it.userId == userId
        }
        if (myProfileSelected != null){
            // The angles are chosen before data.selected flips. Selecting rotates 0 to 45 degrees,
            // and removing rotates 45 back to 0. This matches setUpButtonSelected.
            val from = if (data.selected == true) 45f else 0f
            val to = if (data.selected == true) 0f else 45f

            val rotateAnimation =
                RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation.duration = 400
            // fillAfter keeps the final angle after the animation, so the button stays at 45
            // degrees while the user is selected.
            rotateAnimation.fillAfter = true

            // A null data.selected has already thrown above, so false here always means the user
            // is being added.
            if (data.selected == false){
                data.selected = true
                bind.btnSelectProfile.setBackgroundTint(R.color.negative)
                bind.tvTitleSelect.text = string(R.string.remove_cta)
                (myProfileSelected as NewsfeedItems.NeighborTrendList.NeighborTrendItem).isSelected = true
                // The item is changed in place, so result is notified again for its observers to
                // see the new flag.
                viewModelNeighbor.result.notifyDataChanged()
                this@MultipleProfileFragment.matomoTracker.trackEvent(
                    "Profile", "Add", "Click"
                )
            }else {
                data.selected = false
                bind.tvTitleSelect.text = string(R.string.select_cta)
                bind.btnSelectProfile.setBackgroundTint(R.color.neutral_80)
                (myProfileSelected as NewsfeedItems.NeighborTrendList.NeighborTrendItem).isSelected = false
                viewModelNeighbor.result.notifyDataChanged()



                this@MultipleProfileFragment.matomoTracker.trackEvent(
                    "Profile", "Remove", "Click"
                )

                // Removal is immediate. The selectedUser observer therefore updates the avatars
                // and counter right away when removing, but only after the 400 ms rotation when
                // adding.
                viewModelNeighbor.unselectUser(myProfileSelected)
            }



            rotateAnimation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {

                }

                // Reads data.selected at the moment the animation ends, not when the click
                // happened.
                override fun onAnimationEnd(animation: Animation?) {
                    if (data.selected ==true){
                        viewModelNeighbor.addSelectedUser(myProfileSelected as NewsfeedItems.NeighborTrendList.NeighborTrendItem,

                            onSuccess = {this@MultipleProfileFragment.onSelectProfileDone()}
                        )
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            bind.btnSelectProfile.startAnimation(rotateAnimation)

        }
    }

    private fun onSelectProfileDone(){

    }

    /**
     * Sets the tint and label for the given state. The button rotates only when needAnimation is
     * true. Without it, the angle from an earlier fillAfter animation stays in place, so callers
     * skip the animation when the angle is already correct.
     */
    fun setUpButtonSelected(selected: Boolean,
                            needAnimation: Boolean) {
        val from = if (selected) 0f else 45f
        val to = if (selected) 45f else 0f

        val rotateAnimation =
            RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 400
        rotateAnimation.fillAfter = true

        if (selected){
            bind.btnSelectProfile.setBackgroundTint(R.color.negative)
            bind.tvTitleSelect.text = string(R.string.remove_cta)
        }else {
            bind.btnSelectProfile.setBackgroundTint(R.color.neutral_80)
            bind.tvTitleSelect.text = string(R.string.select_cta)

        }

        if (needAnimation){
            bind.btnSelectProfile.startAnimation(rotateAnimation)

        }

    }

    /**
     * Each emission rebuilds the avatar strip and counter from getSelectedUser(), not from the
     * emitted value. The observer is tied to the view lifecycle, so it stops with the view.
     */
    private fun setUpObserverNeighbor(){

        viewModelNeighbor.selectedUser.observe(viewLifecycleOwner) { _ ->
            val selectedUsers = viewModelNeighbor.getSelectedUser()
            val avatarUrls = selectedUsers.map { it.avatarUri.toString() }

            bind.viewMultipleAvatar.configure(avatarUrls)
            bind.viewMultipleAvatar.isVisible = avatarUrls.isNotEmpty()


            // The size is passed twice: once to pick the plural form and once as the format
            // argument.
            bind.tvNbrAsker.text = plurals(
                requireContext(), R.plurals.offerer_menu_home_selection_contacted,
                selectedUsers.size,
                selectedUsers.size
            )

            // Only hides the error. An empty selection does not show it again; the validate button
            // does that.
            if (selectedUsers.isNotEmpty()){
                bind.tvError.visibility = View.GONE
            }
        }
    }

    /**
     * Panel for a relation that already exists. The arrows follow neighborList order. A header
     * with no userId counts as -1L and is still a step in that order.
     */
    fun setUpViewMessagingAction(){
        // init
        bind.layoutMessingAction.ensureVisible()
        bind.layoutNetwork.ensureGone()
        bind.layoutPostSearch.ensureGone()

        bind.imgNavigationPreviewMessingAction.isVisible = getPreviousUserId(userId, neighborList.map { it.headerItem.userId ?: -1L }) != null
        bind.imgNavigationNextMessingAction.isVisible = getNextUserId(userId, neighborList.map { it.headerItem.userId ?: -1L }) != null


        // If userId is not in neighborList, relationInfo is null and the panel shows the
        // not-declined state with an empty date.
        val relationInfo = neighborList.firstOrNull { it.headerItem.userId == userId }


        // A non-null doNotContinueAt marks the relation as declined. Decline is disabled, and
        // Continue is restyled as a white "Reprendre" button.
        if (relationInfo?.doNotContinueAt != null) {
            bind.btnDecline.enableContent(false)
            bind.btnContinue.setIconColor(R.color.neutral_100)
            bind.btnContinue.setBackgroudColor(R.color.white)
            bind.btnContinue.setTitle("Reprendre")
            bind.btnContinue.setIconDrw(R.drawable.ic_comment_dots_circle_play_dp16_regular)

        } else {
            bind.btnDecline.enableContent(true)
            bind.btnContinue.setIconColor(R.color.white)
            bind.btnContinue.setBackgroudColor(R.color.neutral_100)
            bind.btnContinue.setTitle("Continuer")
            bind.btnContinue.setIconDrw(R.drawable.ic_comment_dots_dp16_regular)
        }

        // Exactly one of these two labels is visible: the answer date when not declined, or the
        // declined notice.
        bind.tvLastAnswerDateMessingAction.isVisible = relationInfo?.doNotContinueAt == null
        bind.tvOfferorDeclinedMessagingAction.isVisible = relationInfo?.doNotContinueAt != null

        bind.tvLastAnswerDateMessingAction.text = relationInfo?.answeredAtFormatted


        // ACTION

        bind.imgNavigationNextMessingAction.setOnDebouncedClickListener(true) {
            navigateToProfile(true, false)
        }
        bind.imgNavigationPreviewMessingAction.setOnDebouncedClickListener(true) {
            navigateToProfile(false, false)
        }

        // Only the negative button runs declineAction. The cancel button's action is empty.
        bind.btnDecline.setOnDebouncedClickListener(true) {

            GenericPopUpDialog().apply {
                this.title = "Ne pas donner suite"
                this.message =
                    "En ne donnant pas suite, vous indiquez à ce membre que vous ne souhaitez pas poursuivre la prestation avec lui."
                this.orientation = LinearLayout.VERTICAL
                this.hideCloseButton = true

                this.addTextViewButton(
                    "Ne pas donner suite",
                    R.color.negative

                ) {
                    declineAction()
                }

                this.addTextViewButton(
                    this@MultipleProfileFragment.getString(R.string.cancel_cta),
                    R.color.neutral_100,

                    ) {
                }

            }.show(this.parentFragmentManager)

        }

        bind.btnContinue.setOnDebouncedClickListener(true) {

            // Looked up again at click time, because the arrows may have changed userId after the
            // panel was set up. If no relation matches, -1L is passed as the channel id.
            val relationInfo = neighborList.firstOrNull { it.headerItem.userId == userId }


            this@MultipleProfileFragment.parentFragmentManager.replace(
                MessagingFragment.create(relationInfo?.messagingChannelId ?: -1L,
                    true)

            )
        }

    }

    private fun declineAction() {
        // Builds a DoNotContinueMessageAction for this fragment and invokes it at once.
        DoNotContinueMessageAction(this)()
    }

    // Shows the next or previous profile of the relation list; the disabled controls depend on the screen mode
    private fun navigateToProfile(isNext: Boolean, isPostSearch: Boolean) {

        // A null result, at either end of the list, makes the whole method do nothing: no state is
        // cleared and nothing animates.
        val nextOrPreviousUserId = if (isNext) {
            getNextUserId(userId, neighborList.map { it.headerItem.userId ?: -1L })
        } else {
            getPreviousUserId(userId, neighborList.map { it.headerItem.userId ?: -1L })
        }

        nextOrPreviousUserId?.let {
            // Clears the shared profile state so nothing from the previous user is read, for
            // example by onContact, until something sets it again.
            viewModelProfile.meta = null
            viewModelProfile.profileUser = null

            val slideIn = AnimationUtils.loadAnimation(
                requireContext(),
                if (isNext) R.anim.slide_in_from_right
                else R.anim.slide_in_from_left
            )

            bind.loadingLayout.ensureVisible()

            // The mode's controls are disabled so a second click cannot start another switch
            // during the slide. Nothing in this method enables them again.
            if (isPostSearch) {
                bind.imgNavigationPreviewPostSearch.enableContent(false)
                bind.imgNavigationNextPostSearch.enableContent(false)
                bind.btnPostPrivateSearch.enableContent(false)
            } else {
                bind.imgNavigationPreviewMessingAction.enableContent(false)
                bind.imgNavigationNextMessingAction.enableContent(false)
                bind.btnDecline.enableContent(false)
                bind.btnContinue.enableContent(false)
            }




            // The listener is attached before startAnimation so its callbacks are not missed.
            slideIn.setAnimationListener(
                if (isPostSearch) PostSearchEndListener(this@MultipleProfileFragment)
                else MessagingActionEndListener(this@MultipleProfileFragment)
            )
            bind.loadingLayout.startAnimation(slideIn)
            // Updated only after the target is known, so later lookups in the panel and its
            // listeners use the new user.
            userId = nextOrPreviousUserId

            data = ProfileData(
                null,
                0,
                true,
                null,
                false,
                viewModelProfile.categoryId,
                viewModelProfile.sourceContext
            )

            // A new ProfileFragment is created for each switch rather than reusing the current
            // one.
            val fragment = ProfileFragment.create(
                nextOrPreviousUserId.toString(),
                data
            )
            // commitAllowingStateLoss does not throw if the state has already been saved. In that
            // case the replacement can be lost when the state is restored.
            this@MultipleProfileFragment.parentFragmentManager
                .beginTransaction()
                .replace(
                    R.id.vp_main, fragment,
                    fragment::class.qualifiedName
                )
                .commitAllowingStateLoss()


        }
    }


    /**
     * Panel for creating a private search with the viewed user. Its arrows follow neighborList in
     * the same way as the messaging panel.
     */
    fun setUpViewPostSearch() {
        // init
        bind.layoutMessingAction.ensureGone()
        bind.layoutNetwork.ensureGone()
        bind.layoutPostSearch.ensureVisible()


        bind.imgNavigationPreviewPostSearch.isVisible = getPreviousUserId(userId, neighborList.map { it.headerItem.userId ?: -1L }) != null
        bind.imgNavigationNextPostSearch.isVisible = getNextUserId(userId, neighborList.map { it.headerItem.userId ?: -1L }) != null



        val relationInfo = neighborList.firstOrNull { it.headerItem.userId == userId }

        // Viewing your own profile disables the private-search button.
        bind.btnPostPrivateSearch.enableContent(!userId.isThisMe())

        // Stays empty when userId is not in neighborList.
        bind.tvLastAnswerDatePostSearch.text = relationInfo?.answeredAtFormatted


        // ACTION

        bind.imgNavigationNextPostSearch.setOnDebouncedClickListener(true) {
            navigateToProfile(true, true)
        }
        bind.imgNavigationPreviewPostSearch.setOnDebouncedClickListener(true) {
            navigateToProfile(false, true)
        }



        bind.btnPostPrivateSearch.setOnDebouncedClickListener(true) {
            onContact()
        }
    }


    /**
     * Panel for picking several neighbors. Here the arrows use the neighbor view model's own order
     * instead of neighborList.
     */
    fun setupViewNeighbor() {
        bind.layoutMessingAction.ensureGone()
        bind.layoutNetwork.ensureVisible()
        bind.layoutPostSearch.ensureGone()



        // INVISIBLE keeps the arrow's space in the layout, unlike the isVisible toggles in the
        // other panels, which use GONE.
        bind.imgNavigationPreview.visibility =
            if (viewModelNeighbor.getPreviousUserId(userId) != null) View.VISIBLE else View.INVISIBLE
        bind.imgNavigationNext.visibility =
            if (viewModelNeighbor.getNextUserId(userId) != null) View.VISIBLE else View.INVISIBLE

        bind.btnSelectProfile.setOnDebouncedClickListener(true) {
            onSelectProfile()

            // Reads the selection right after onSelectProfile. An addition is applied only when
            // the rotation ends, so a first selection can still read as empty here, and the
            // observer shows the avatars afterwards.
            if (viewModelNeighbor.selectedUser.value.isNotEmpty()) {
                bind.viewMultipleAvatar.ensureVisible()

            } else {
                bind.viewMultipleAvatar.ensureGone()


            }
        }


        // In "available now" mode the validate button is filled yellow with a bolt icon and the
        // info block is hidden. Otherwise the button is outlined with no icon.
        if (viewModelNeighbor.onlyAvailableNow.value ==true){
            bind.layoutInfo3Offerer.ensureGone()
            bind.btnValid.setOutlined(false)
            bind.btnValid.backgroundTintList = ContextCompat.getColorStateList(requireContext(),
                R.color.yellow_50
            )
            bind.btnValid.setStartDrawable(
                R.drawable.ic_bolt_lightning_dp16_solid
            )
            bind.btnValid.setDrawableColor(R.color.neutral_00)
        }else {
            bind.btnValid.color(R.color.neutral_100)
            bind.btnValid.removeDrawable()
            bind.btnValid.setOutlined(true)
        }
        // The select button is disabled when viewing your own profile.
        bind.btnSelectProfile.enableContent(!userId.isThisMe())
        bind.btnValid.setOnDebouncedClickListener(true) {

            val profileSelected = viewModelNeighbor.getSelectedUser()

            // Example: 0 selected shows the inline error and hides the avatars, 11 or more shows a
            // toast, and 1 to 10 starts the search.
            when (profileSelected.size){
                0 ->{
                    bind.tvError.isVisible = true
                    bind.tvError.text = string(R.string.offerer_menu_home_selection_min_offerers_error)
                    bind.viewMultipleAvatar.visibility = View.INVISIBLE
                }

                in 11..Int.MAX_VALUE ->{

                    PimpMyToast(this@MultipleProfileFragment.requireContext()).orangeTopToast(
                        "Vous pouvez sélectionner 10 offreurs maximum"
                    )
                }

                else -> {
                    this@MultipleProfileFragment.startActivity(
                        CreateSearchActiDestination(
                            profileSelected,
                            if (viewModelProfile.fromRecommend) CreateSearchActivity.Companion.StartContext.RecommendedProfile else CreateSearchActivity.Companion.StartContext.Profile,
                            profileSelected.all { it.isPro ==true},
                            categoryId = viewModelProfile.categoryId,
                            availableNow =  viewModelNeighbor.onlyAvailableNow.value as Boolean,
                            searchAddress = viewModelNeighbor.addressSelected,
                            fromAbandoned = AbandonedSearchData(
                                if (viewModelNeighbor.categoryId != -1) viewModelNeighbor.categoryId else null,
                                if (data.selected != null) "neighbors" else "favorite"
                            ),
                        ).toIntent(
                            this@MultipleProfileFragment.requireContext()
                        )
                    )
                }
            }

        }

        bind.imgNavigationNext.setOnDebouncedClickListener(true) {
            // The value passed on to switchNeighbor is the target NeighborTrendItem, so its userId
            // and isSelected are both at hand.
            val next = viewModelNeighbor.getNextUserId(userId)
            if (next != null) {
                switchNeighbor(next, true)
            }
        }

        bind.imgNavigationPreview.setOnDebouncedClickListener(true) {
            val previous = viewModelNeighbor.getPreviousUserId(userId)
            if (previous != null) {
                switchNeighbor(previous, false)
            }
        }


        bind.loadingLayout.ensureGone()

    }

    /**
     * Switches to another neighbor. The button rotates only when the selection state changes.
     * Example: leaving a selected user (45 degrees) for an unselected one rotates 45 to 0, while
     * two selected users in a row keep the 45-degree angle from fillAfter.
     */
    private fun switchNeighbor(target: NewsfeedItems.NeighborTrendList.NeighborTrendItem, isNext: Boolean) {

        setUpButtonSelected(target.isSelected, data.selected != target.isSelected)
        // Copies the target's flag into data before data is rebuilt, so the animation and the new
        // ProfileData agree.
        data.selected = target.isSelected
        viewModelProfile.meta = null
        viewModelProfile.profileUser = null

        this@MultipleProfileFragment.matomoTracker.trackEvent(
            "Profile", "Switch", "Click"
        )
        val slideIn = AnimationUtils.loadAnimation(
            requireContext(),
            if (isNext) R.anim.slide_in_from_right
            else R.anim.slide_in_from_left
        )
        bind.loadingLayout.ensureVisible()

        // The neighbor controls are disabled during the slide. NeighborAnimationEndListener3
        // receives this fragment when the slide ends.
        bind.imgNavigationNext.enableContent(false)
        bind.imgNavigationPreview.enableContent(false)
        bind.btnSelectProfile.enableContent(false)

        slideIn.setAnimationListener(NeighborAnimationEndListener3(this))
        bind.loadingLayout.startAnimation(slideIn)
        // From here on, every lookup in this fragment uses the new user.
        userId = target.userId
        data = ProfileData(
            null,
            -1,
            true,
            null,
            target.isSelected,
            sourceContext = viewModelProfile.sourceContext
        )
        val fragment = ProfileFragment.create(
            target.userId.toString(),
            data
        )
        this@MultipleProfileFragment.parentFragmentManager
            .beginTransaction()
            .replace(
                R.id.vp_main,
                fragment,
                fragment::class.qualifiedName
            )
            .commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        bind = MultipleProfileFrgmentBinding.inflate(
            inflater,
            container,
            false
        )



        // The integer from remote config is only inserted into the help text.
        val cfg =
            FireBaseConfig.getIntConfiguration(
                FireBaseConfig.RemoteConfigValues.CfgNeighborsSearchBanner
            )

        bind.tvHelp.text =
            string(R.string.offerer_menu_home_selection_recommendation, cfg)

        // Runs each time the view is created, so the container shows the profile of the current
        // userId, which may have changed through navigation.
        val profileFragment = ProfileFragment.create(
            userId.toString(),
            data
        )
        parentFragmentManager.beginTransaction()
            .replace(
                R.id.vp_main,
                profileFragment,
                profileFragment::class.qualifiedName
            )
            .commitAllowingStateLoss()

        when (source){
            MultipleProfileSource.SelectOffer ->{
                // Rotates right away so the + button matches the starting state. Because of !!,
                // SelectOffer mode needs data.selected to be non-null.
                setUpButtonSelected(data.selected!!, true)
                setupViewNeighbor()

                // Only the neighbor mode watches the selection list. The other two panels do not
                // use it.
                setUpObserverNeighbor()
            }
            MultipleProfileSource.PostPrivateSearch ->{
                setUpViewPostSearch()
            }
            MultipleProfileSource.MessagingAction ->{
                setUpViewMessagingAction()
            }
        }



        return bind.root
    }

    /**
     * Each factory sets fields directly on the new instance. onCreateView reads them, so they only
     * take effect if set before the fragment's view is created.
     */
    companion object {
        @JvmStatic
        fun create(userId: Long,
                   data: ProfileData): MultipleProfileFragment {
            return MultipleProfileFragment().apply {
                this.userId = userId
                this.data = data
                // create() leaves neighborList empty. SelectOffer navigation uses the neighbor
                // view model instead.
                this.source = MultipleProfileSource.SelectOffer
            }
        }

        @JvmStatic
        fun createForMessagingAction(userId: Long,
                                     data: ProfileData,
                                     neighborList: List<SearchRelation>): MultipleProfileFragment {
            return MultipleProfileFragment().apply {
                this.userId = userId
                this.data = data
                this.neighborList = neighborList
                this.source = MultipleProfileSource.MessagingAction
            }
        }

        @JvmStatic
        fun createForPostSearch(userId: Long,
                                data: ProfileData,
                                neighborList: List<SearchRelation>): MultipleProfileFragment {
            return MultipleProfileFragment().apply {
                this.userId = userId
                this.data = data
                this.neighborList = neighborList
                this.source = MultipleProfileSource.PostPrivateSearch
            }
        }
    }

}
