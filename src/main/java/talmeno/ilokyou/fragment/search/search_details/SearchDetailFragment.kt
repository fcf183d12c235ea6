/*
 * Shows the detail screen for one search request, loaded by id through an activity-scoped view
 * model and drawn once the load succeeds. onCreateView starts the fetch and prepares the map view.
 * onViewCreated observes viewModel.searchDetail: it shows a loader while loading, shows a toast
 * and goes back on error, and calls setView on success. setView fills the header, photos, map,
 * social bar and user lists, then calls setUpMySearchView or setUpNewsfeedView, chosen by
 * navigation, to decide which owner or visitor controls appear. Answering goes through
 * goToAskQuestion, which may first show a regulated-category warning, and then answerSearch, which
 * asks the view model for a messaging channel and opens it.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.SearchDetailFragmentBinding
import talmeno.ilokyou.entity.PhotoWithDescription
import talmeno.ilokyou.entity.searches.SearchDetail
import talmeno.ilokyou.entity.searches.SearchStatus
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.photo_pictures.SwipeablePhotosDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.multiple_profile.MultipleProfileForPostSearchDestination
import talmeno.ilokyou.fragment.profile.view_profile.multiple_profile.MultipleProfileFromMessagingDestination
import talmeno.ilokyou.fragment.search.depublished_search.DepublishReasonFragment
import talmeno.ilokyou.fragment.search.depublished_search.DepublishSelectUserToReviewFragment
import talmeno.ilokyou.fragment.social.recommend.RecommendBottomSheet
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.BaseColor
import talmeno.ilokyou.util.ColorsIndicatif
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.getColor
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.changeColorToDefault
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.fragmentManager
import talmeno.ilokyou.util.extensions.generateSpannableString
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.showErrorForMessaging
import talmeno.ilokyou.util.extensions.toAvString
import talmeno.ilokyou.util.recyclerview.LinePagerIndicatorDecoration
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem

class SearchDetailFragment : BaseFragment() {

    /**
     * When true, a successful load that has at least one answerer jumps straight to
     * DepublishSelectUserToReviewFragment. onSuccsess clears the flag after that jump, so it
     * happens at most once per instance.
     */
    private var fromMail = false

    companion object {
        @JvmStatic
        fun create(
            searchId: Long,
            navigation: SearchDetailFrom,
            fromMail: Boolean = false
        ): SearchDetailFragment {
            // searchId, navigation and fromMail are set as plain properties on the new instance;
            // nothing is written to the arguments Bundle here.
            val fragment = SearchDetailFragment()
            fragment.searchId = searchId
            fragment.navigation = navigation
            fragment.fromMail = fromMail
            return fragment
        }

        @JvmStatic
        fun destination(
            searchId: Long,
            navigation: SearchDetailFrom,
            fromMail: Boolean = false
        ): Destination {
            // Wraps create in a Fragment-type Destination so navigation code can build the screen
            // later through toFragment; each toFragment call makes a new instance.
            return object : Destination {
                override val type get() = DestinationType.Fragment
                override fun toFragment(): Fragment = create(searchId, navigation, fromMail)
            }
        }
    }

    /**
     * Holds the view binding from onCreateView until onDestroy. Lifecycle callbacks and async
     * results use _bind?. or check for null, because they can arrive when there is no view.
     */
    internal var _bind: SearchDetailFragmentBinding? = null
    /**
     * Non-null accessor that throws when _bind is null, so call it only where the view is known to
     * exist.
     */
    internal val bind get() = _bind!!

    /**
     * activityViewModels scopes this to the host activity, so the instance and its searchDetail
     * state are shared with the activity's other fragments.
     */
    internal val viewModel: SearchDetailsViewModel by activityViewModels()

    /**
     * Stays -1 until create assigns the real id; onCreateView passes it to viewModel.fetch, and
     * the review jump in onSuccsess passes it on as well.
     */
    var searchId: Long = -1
    /**
     * Screen origin. It picks which setUp*View method runs, decides whether message buttons
     * appear, and sets the context string that answerSearch sends.
     */
    var navigation: SearchDetailFrom = SearchDetailFrom.MySearch


    //#region Adapters

    private val adapterRespond: MySearchDetailsUsersAdapter by lazy {
        // Adapter for the answerers list; setView and the setUp*View methods assign its
        // showButtonMessage, onOpenProfile and onOpenMessaging.
        MySearchDetailsUsersAdapter()
    }
    private val adapterRecommendation: MySearchDetailsUsersAdapter by lazy {
        // A second instance of the same adapter class. It gets contactedUsers for private searches
        // and recommendedUsers for public ones.
        MySearchDetailsUsersAdapter()
    }
    /**
     * Built eagerly, unlike the two lazy adapters, so the init block can install its click handler
     * while the fragment is being constructed.
     */
    private val adapterPhoto = SearchDetailPhotosAdapter()

    //#endregion
    init {
        // The handler reads the view model only at click time and acts only when searchDetail
        // holds a Success. It opens the full-screen viewer with each picture's large URL and an
        // empty description.
        adapterPhoto.onPhotoClick = { id ->
            viewModel.searchDetail.value.let {
                if (it is UiState.Success) {
                    val icPhotoFull = it.data.pictures.map { picture ->
                        PhotoWithDescription.create(picture.urlLarge, "")
                    }
                    // indexOfFirst returns -1 when no picture has the clicked id; takeIf turns
                    // that into null and the viewer opens at 0. Example: ids [7, 9, 12] with a
                    // click on 9 gives index 1, and a click on 40 gives 0.
                    val index = it.data.pictures.indexOfFirst { it.id == id }.takeIf { it != -1 }
                    parentFragmentManager.addFragment(
                        SwipeablePhotosDestination(icPhotoFull, index ?: 0).toFragment()
                    )
                }
            }
        }
    }


    /**
     * Avertit que le métier peut être réglementé avant de répondre à la demande.
     */
    internal fun goToAskQuestion(search: SearchDetail) {
        // Categories that are not regulated go straight to answerSearch. For regulated ones
        // nothing happens if the fragment is no longer added, because parentFragmentManager throws
        // when the fragment has no manager.
        if (search.isCategoryRegulated) {
            if (isAdded) {
                // An objectId of 5418 replaces this screen with LegalFrameworkFragment, passing an
                // empty callback. Any other regulated category shows the warning dialog instead.
                when (search.objectId) {
                    5418 -> {
                        parentFragmentManager.replace(
                            LegalFrameworkFragment.create(
                                navigation,
                                search,
                                LegalFrameworkFrom.SearchDetail,
                                null,
                                null,
                            ) {}
                        )
                    }

                    else -> {
                        // The dialog body carries a FAQ link whose click runs AskQuestionFaqAction
                        // bound to this dialog. The answer starts only from the Continue button,
                        // which calls answerSearch.
                        val dialog = GenericPopUpDialog().apply {
                            setTitle(string(R.string.this_job_may_be_regulated))
                            setMessage(
                                generateSpannableString(
                                    string(R.string.this_job_may_be_regulated_body),
                                    "FAQ",
                                    onClick = AskQuestionFaqAction(this@apply)
                                )
                            )
                            addTextViewButton(
                                this@SearchDetailFragment.getString(R.string.continuee), R.color.pink_60
                            ) {
                                answerSearch(search)
                            }
                            show(this@SearchDetailFragment.parentFragmentManager, null)
                        }
                    }
                }
            }
        } else {
            answerSearch(search)
        }
    }


    private fun setUpMap(search: SearchDetail) {
        // Clips the map's drawing to the view outline.
        bind.searchDetailMap.clipToOutline = true
        // Styling and settings wait for the map to finish loading. The toolbar, location button,
        // zoom controls and the zoom, rotate and scroll gestures are all turned off, so the map is
        // a fixed preview centred on the search coordinates.
        bind.searchDetailMap.getMapAsync { map ->
            map.setOnMapLoadedCallback {
                map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(), R.raw.map_style_json
                    )
                )
                map.uiSettings.isMapToolbarEnabled = false
                map.uiSettings.isMyLocationButtonEnabled = false
                map.uiSettings.isZoomControlsEnabled = false
                map.uiSettings.isZoomGesturesEnabled = false
                map.uiSettings.isRotateGesturesEnabled = false
                map.uiSettings.isScrollGesturesEnabled = false
                val mapCenter = LatLng(search.latitude, search.longitude)
                // Removes markers left by an earlier call, since setView, and so setUpMap, runs
                // again on each successful load.
                map.clear()
                // The load callback can fire after the view is destroyed, and viewLifecycleOwner
                // would throw then. Launching in the view lifecycle scope also cancels the marker
                // work when the view goes away.
                if (view != null) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        addAvatarMarker(this@SearchDetailFragment, search, mapCenter, map)
                    }
                }
            }
        }
    }


    private fun setUpMySearchView(search: SearchDetail) {
        // Each section appears only when its list is non-empty, and the title uses the singular
        // for exactly one user. Example: 3 answerers give "3 offreurs ont répondu", and 0 hides
        // the divider, the title and the list.
        bind.dividerMiddle.isVisible = search.answerersUsers.isEmpty().not()
        bind.tvTitleUserRespond.isVisible = search.answerersUsers.isEmpty().not()
        bind.rvUsersRespond.isVisible = search.answerersUsers.isEmpty().not()
        bind.tvTitleUserRespond.text =
            if (search.answerersUsers.size == 1) "1 offreur a répondu" else "${search.answerersUsers.size} offreurs ont répondu"
        // The message button appears only when the current user owns the search and the screen was
        // opened from MySearch.
        adapterRespond.showButtonMessage =
            isThisMe(search.userInfo.id) && navigation == SearchDetailFrom.MySearch
        adapterRespond.updateItem(search.answerersUsers)
        // Private searches list the users the owner contacted; tapping message records a Channel
        // event and replaces this screen with MessagingFragment. Public searches list the
        // recommended users and do not set onOpenMessaging here.
        if (search.isPrivate) {
            bind.dividerEnd.isVisible = search.contactedUsers.isEmpty().not()
            bind.tvTitleUsersRecommendation.isVisible = search.contactedUsers.isEmpty().not()
            bind.rvUsersRecommendation.isVisible = search.contactedUsers.isEmpty().not()
            bind.tvTitleUsersRecommendation.text =
                if (search.contactedUsers.size == 1) "1 offreur contacté" else "${search.contactedUsers.size} offreurs contactés"
            adapterRecommendation.showButtonMessage =
                isThisMe(search.userInfo.id) && navigation == SearchDetailFrom.MySearch
            adapterRecommendation.onOpenMessaging = {
                matomoTracker.trackEvent("Search details", "Channel",
                    search.isPrivate.let {
                        // return@let leaves only the let lambda, so its value becomes the tracking
                        // label.
                        return@let if(it) "Private" else "Public"
                    })
                parentFragmentManager.replace(
                    MessagingFragment.create(it)
                )
            }
            adapterRecommendation.updateItem(search.contactedUsers)
        } else {
            bind.dividerEnd.isVisible = search.recommendedUsers.isEmpty().not()
            bind.tvTitleUsersRecommendation.isVisible = search.recommendedUsers.isEmpty().not()
            bind.rvUsersRecommendation.isVisible = search.recommendedUsers.isEmpty().not()
            bind.tvTitleUsersRecommendation.text =
                if (search.recommendedUsers.size == 1) "1 offreur recommandé" else "${search.recommendedUsers.size} offreurs recommandés"
            adapterRecommendation.updateItem(search.recommendedUsers)
        }

        // Gestion de l'affichage du layout contact
        bind.layoutContact.ensureGone()


    }

    private fun setUpNewsfeedView(search: SearchDetail) {

        val searchStatus = search.status

        // ACCEPTED shows the contact layout to non-owners and enables the respond button.
        // DISPUBLISH and COMPLETED keep that visibility rule but disable respond and show a notice
        // that names the author. Any other status hides the contact layout.
        when (searchStatus) {
            SearchStatus.ACCEPTED -> {
                bind.layoutContact.isVisible = !isThisMe(search.userInfo.id)
                bind.btnRespond.enableContent(true)
                bind.tvDispublishSearch.ensureGone()
            }

            SearchStatus.DISPUBLISH, SearchStatus.COMPLETED -> {
                bind.layoutContact.isVisible = !isThisMe(search.userInfo.id)
                bind.btnRespond.enableContent(false)
                bind.tvDispublishSearch.ensureVisible()
                bind.tvDispublishSearch.text = "${search.userInfo.displayName} a dépublié sa demande. Vous ne pouvez plus y répondre."
            }

            else -> {
                bind.layoutContact.ensureGone()
            }
        }



        // Only viewers who are not the author get the options button, with MoreActionsClick as its
        // handler.
        if (isThisMe(search.userInfo.id).not()) {
            bind.appBar.showOptionsBtn = isThisMe(search.userInfo.id).not()
            bind.appBar.setOptionsListener(onClick = MoreActionsClick(search, this))
        }

        // Same list rules as setUpMySearchView. setView only calls this method for origins other
        // than MySearch, so both showButtonMessage assignments below evaluate to false.
        bind.dividerMiddle.isVisible = search.answerersUsers.isEmpty().not()
        bind.tvTitleUserRespond.isVisible = search.answerersUsers.isEmpty().not()
        bind.rvUsersRespond.isVisible = search.answerersUsers.isEmpty().not()
        bind.tvTitleUserRespond.text =
            if (search.answerersUsers.size == 1) "1 offreur a répondu" else "${search.answerersUsers.size} offreurs ont répondu"
        adapterRespond.showButtonMessage =
            isThisMe(search.userInfo.id) && navigation == SearchDetailFrom.MySearch
        adapterRespond.updateItem(search.answerersUsers)
        if (search.isPrivate) {
            bind.dividerEnd.isVisible = search.contactedUsers.isEmpty().not()
            bind.tvTitleUsersRecommendation.isVisible = search.contactedUsers.isEmpty().not()
            bind.rvUsersRecommendation.isVisible = search.contactedUsers.isEmpty().not()
            bind.tvTitleUsersRecommendation.text =
                if (search.contactedUsers.size == 1) "1 offreur contacté" else "${search.contactedUsers.size} offreurs contactés"
            adapterRecommendation.showButtonMessage =
                isThisMe(search.userInfo.id) && navigation == SearchDetailFrom.MySearch
            adapterRecommendation.onOpenMessaging = {
                matomoTracker.trackEvent("Search details", "Channel",
                    search.isPrivate.let { if(it) "Private" else "Public" })
                parentFragmentManager.replace(
                    MessagingFragment.create(it)
                )
            }
            adapterRecommendation.updateItem(search.contactedUsers)
        } else {
            bind.dividerEnd.isVisible = search.recommendedUsers.isEmpty().not()
            bind.tvTitleUsersRecommendation.isVisible = search.recommendedUsers.isEmpty().not()
            bind.rvUsersRecommendation.isVisible = search.recommendedUsers.isEmpty().not()
            bind.tvTitleUsersRecommendation.text =
                if (search.recommendedUsers.size == 1) "1 offreur recommandé" else "${search.recommendedUsers.size} offreurs recommandés"
            adapterRecommendation.updateItem(search.recommendedUsers)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setView(search: SearchDetail) {
        // Can run several times on the same view, once per successful emission, so each step sets
        // state directly from the current SearchDetail.
        val searchStatus = search.status

        /** Mise en place de l'Appbar View */
        bind.appBar.setTitle(
            if (search.isPrivate) {
                string(R.string.private_search)
            } else {
                string(R.string.public_search)
            }
        )
        bind.appBar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // The author sees a status label as subtitle; other viewers, and any status not listed,
        // get null.
        bind.appBar.setSubTitle(if (isThisMe(search.userInfo.id)) {
            when (searchStatus) {
                SearchStatus.ACCEPTED -> "État : En ligne"
                SearchStatus.IN_VALIDATION -> "État : En cours de validation"
                SearchStatus.DISPUBLISH, SearchStatus.COMPLETED -> "État : Dépubliée"
                SearchStatus.REFUSED -> "État : Refusée"
                else -> null
            }
        } else {
            null
        })
        // For private searches this overwrites the subtitle, for every viewer, with the number of
        // contacted users; for example 4 gives "Envoyée à 4 offreurs". Public searches instead get
        // a share icon that uses the share link and records a Share event.
        if (search.isPrivate) {
            bind.appBar.setSubTitle(
                if (search.contactedUsers.size == 1) "Envoyée à 1 offreur" else "Envoyée à " + search.contactedUsers.size + " offreurs"
            )
        } else {
            bind.appBar.setShowShareIcon(true)
            bind.appBar.setShareUrl(search.social.shareLink)
            bind.appBar.setOnShare {
                matomoTracker.trackEvent("Search details", "Share",
                    "Click")
            }
        }

        /** Fin de mise en place de la View */

        val demandText = "Voir les offreurs"
        val specifContentTxt =
            "Sélectionnez vous-même des offreurs et contactez-les directement en privé."

        // Owner actions that depend on status; every other status leaves these views unchanged.
        when (searchStatus) {
            SearchStatus.ACCEPTED -> {
                /** btnDispublishSearch */
                if (!search.isPrivate && isThisMe(search.userInfo.id)) {
                    bind.btnDispublishSearch.ensureVisible()
                    bind.btnDispublishSearch.setOnDebouncedClickListener(true) {
                        matomoTracker.trackEvent("Search details", "Remove",
                            "Public")
                        parentFragmentManager.replace(
                            DepublishReasonFragment.create(search.id, search.answerersUsers, search),
                            popCurrent = true
                        )
                    }

                }
                /** layoutSearchUpgrade */
                if (isThisMe(search.userInfo.id)) {
                    bind.layoutSearchUpgrade.ensureVisible()
                    bind.dividerSearchUpgrade.ensureVisible()
                    bind.tvSearchUpgradeContent.text =
                        if (search.isPrivate) "Convertissez votre demande privée en demande publique. Elle sera visible auprès de l’ensemble des offreurs, qui pourront y répondre." else {
                            specifContentTxt
                        }

                    bind.btnSearchUpgrade.text =
                        if (search.isPrivate) "Convertir ma demande" else demandText
                }
            }

            SearchStatus.DISPUBLISH, SearchStatus.COMPLETED -> {

                /** btnRepublishSearch */
                if (!search.isPrivate && isThisMe(search.userInfo.id)) {
                    bind.btnDispublishSearch.ensureVisible()
                    bind.btnDispublishSearch.text = "Republier ma demande"
                    bind.btnDispublishSearch.setIcon(null)
                    bind.btnDispublishSearch.setOnDebouncedClickListener(true) {
                        matomoTracker.trackEvent("Search details", "Repost",
                            "Public")
                        startActivity(
                            CreateSearchActivity.newIntent(
                                requireContext(), CreateSearchActiDestination(
                                    startContext = CreateSearchActivity.Companion.StartContext.Unknown,
                                    objectId = search.objectId,
                                    description = search.description,
                                    durationType = search.durationType,
                                    durationTime = search.duration,
                                    searchType = search.searchType,
                                    price = search.price,
                                )
                            )
                        )
                        parentFragmentManager.popBackStack()
                    }

                }
                /** layoutSearchUpgrade */
                if (isThisMe(search.userInfo.id)) {
                    bind.layoutSearchUpgrade.ensureVisible()
                    bind.dividerSearchUpgrade.ensureVisible()
                    bind.tvSearchUpgradeContent.text =
                        if (search.isPrivate) "Convertissez votre demande privée en demande publique. Elle sera visible auprès de l’ensemble des offreurs, qui pourront y répondre." else {
                            specifContentTxt
                        }

                    bind.btnSearchUpgrade.text =
                        if (search.isPrivate) "Convertir ma demande" else demandText
                }

            }

            else -> {}
        }

        // The listener is set for every status and viewer, but the button can only be seen when
        // layoutSearchUpgrade was made visible above.
        bind.btnSearchUpgrade.setOnDebouncedClickListener(onClick = SearchDetailFragmentSetView5(search, this))



        bind.tvDisplayName.text = search.userInfo.displayName
        bind.tvAdditionnalInfo.text = "demande postée\n" + search.publishAtFormatted
        // The posting-date line is hidden for DISPUBLISH and COMPLETED searches.
        bind.tvAdditionnalInfo.isVisible =
            !(search.status == SearchStatus.DISPUBLISH || search.status == SearchStatus.COMPLETED)
        // Drops the current composition before the avatar item and the click handler are replaced.
        bind.imgProfile.disposeComposition()
        bind.imgProfile.avatarItem.value = AvatarComposeItem(
            userId = search.userInfo.id,
            url = search.userInfo.avatar,
            isNew = search.userInfo.isNewUser,
            isPro = search.userInfo.status.isPro,
        )
        // The avatar, the display name and the rating block all open the author's profile in
        // NavigatorActivity with a default ProfileData.
        bind.imgProfile.onClick.value = {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(), ProfileDestination(
                        userId = search.userInfo.id.toString(),
                        data = ProfileData(),
                    )
                )
            )
        }
        bind.tvDisplayName.setOnDebouncedClickListener {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(), ProfileDestination(
                        userId = search.userInfo.id.toString(),
                        data = ProfileData(),
                    )
                )
            )
        }
        bind.layoutRating.setOnDebouncedClickListener {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(), ProfileDestination(
                        userId = search.userInfo.id.toString(),
                        data = ProfileData(),
                    )
                )
            )
        }
        // A rating of exactly 0.0 counts as unrated: it shows "-/5", an empty review count and a
        // grey star. Any other value shows the formatted rating out of 5 and the review count.
        if (search.userInfo.rating == 0.0) {
            bind.tvAverage.text = "-/5"
            bind.tvReviews.text = ""
            bind.imgReviewStar.setImageResource(R.drawable.ic_star_bright_grey)
        } else {
            bind.tvAverage.text = search.userInfo.rating.toAvString() + "/5"
            bind.tvReviews.text =
                string(R.string.channels_list_reviews_count, search.userInfo.reviewCount)
            bind.imgReviewStar.setImageResource(R.drawable.ic_star)
        }
        // Subject
        bind.tvSearchDescription.text = search.description

        // Photos
        bind.photosRecyclerView.isVisible = search.pictures.isNotEmpty()

        // The photo list is set up only when there are pictures; otherwise it is simply hidden.
        if (search.pictures.isNotEmpty()) {
            bind.photosRecyclerView.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            bind.photosRecyclerView.adapter = adapterPhoto
            // attachToRecyclerView throws IllegalStateException when the RecyclerView already has
            // an OnFlingListener. This check lets setView run again on the same view without
            // attaching a second snap helper.
            if (bind.photosRecyclerView.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(
                    bind.photosRecyclerView
                )
            }
            // The line indicator is added only when there is more than one picture.
            if (search.pictures.pictures.size > 1) {
                bind.photosRecyclerView.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        getColor(
                            requireContext(), BaseColor.Neutral, ColorsIndicatif.I70
                        ),
                        getColor(
                            requireContext(), BaseColor.Neutral, ColorsIndicatif.I20
                        )
                    )
                )
            }
            adapterPhoto.updateItem(search.pictures.pictures)
        }

        // Localization city, distance
        bind.tvLocalisation.text = "${search.location} - ${search.distanceFormatted}"
        bind.tvLocalisation.setEllipsizeText("...) - ${search.distanceFormatted}", 0)
        // The location line is hidden when location is empty, whatever the distance.
        bind.tvLocalisation.isVisible = search.location.isNotEmpty()

        // startDate wins when it is set, giving "pour le <start>"; otherwise the line reads "au
        // plus tard le <end>". The line is hidden only when both dates are null.
        bind.tvPrestationDate.text =
            "Date de la prestation :" + if (search.startDate != null) {
                " pour le ${search.startDate}"
            } else {
                " au plus tard le ${search.endDate}"
            }
        bind.tvPrestationDate.isVisible = !(search.startDate == null && search.endDate == null)
        bind.tvDate.text = "Durée : " + search.durationFormatted
        bind.tvDate.isVisible = search.durationFormatted.isNotEmpty()

        // Price
        bind.tvPrice.text = "Budget : " + search.budgetFormatted
        bind.tvPrice.isVisible = search.budgetFormatted.isNotEmpty()

        //Category
        bind.tvCategory.text = "Catégorie : " + search.objectName
        bind.tvCategory.isVisible = search.objectName.isNotEmpty()

        // The only-pro sticker follows search.onlyPro; its click runs
        // SearchDetailFragmentSetView9.
        bind.stickerOnlyPro.isVisible = search.onlyPro
        bind.stickerOnlyPro.setOnDebouncedClickListener(onClick = SearchDetailFragmentSetView9(search, this))

        // Map
        setUpMap(search)

        // The moment section is visible only when moment is non-null. Text and picture are still
        // set when it is null, and the image falls back to search_action_picture on a load error.
        bind.layoutMdv.isVisible = search.moment != null
        val text = "Demande postée dans le cadre de la thématique :\n" + search.moment?.name
        bind.tvMdvTitle.text = generateSpannableString(text, search.moment?.name, R.color.text_color_secondary)
        bind.imgMomentPicture.load(search.moment?.picture) {
            error = R.drawable.search_action_picture
        }
        bind.layoutMdv.setOnDebouncedClickListener(onClick = OpenMomentAction(search, this))

        // Social
        bind.socialBarView.initView(search.social)
        // The social bar shows only for public searches in ACCEPTED, DISPUBLISH or COMPLETED
        // status.
        bind.socialBarView.isVisible =
            !search.isPrivate && (searchStatus == SearchStatus.ACCEPTED || searchStatus == SearchStatus.DISPUBLISH || searchStatus == SearchStatus.COMPLETED)

        bind.socialBarView.setMidAction {
            // The recommend sheet needs a FragmentManager taken from the view's context; when none
            // is found, the click does nothing. The sheet gets RetryFetchAction as its close
            // callback and records a Recommend event.
            val fragmentManager = bind.root.context.fragmentManager ?: return@setMidAction
            RecommendBottomSheet.create(
                searchId = search.id,
                askName = search.userInfo.displayName,
            ).apply {
                onCloseBottomSheet = RetryFetchAction(this@SearchDetailFragment)
                this@SearchDetailFragment.matomoTracker.trackEvent("Newsfeed", "Recommend",
                    "Click")
            }.show(fragmentManager, null)
        }

        // The author gets the self variant of the bar. Anyone else gets a right action that
        // records an event and answers through goToAskQuestion, so the regulated-category check
        // runs first.
        if (isThisMe(search.userInfo.id)) {
            bind.socialBarView.initViewForSelf()
        } else {
            bind.socialBarView.setRightAction {
                matomoTracker.trackEvent("Search details", "Answer 1",
                    "Public")
                goToAskQuestion(search)
            }
        }

        bind.socialBarView.setTopRightAction(ScrollToRecommendationAction(search, this))

        bind.socialBarView.setTopMidAction(ScrollToRespondAction(search, this))

        /**  Lorsque l'item searchStatus n'est pas Accepted il doit désactiver les boutons de la socialBarView */
        if (searchStatus != SearchStatus.ACCEPTED) {
            bind.socialBarView.disableBottomButtons()
        }
        // Users
        bind.rvUsersRespond.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bind.rvUsersRecommendation.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // For the author, an answerer's profile opens through
        // MultipleProfileFromMessagingDestination; for anyone else, through
        // MultipleProfileForPostSearchDestination. Both get the full answerer list as neighborList
        // and a source context that carries the search id.
        adapterRespond.onOpenProfile = {
            matomoTracker.trackEvent("Search details", "Offerer profile",
                "Public")
            parentFragmentManager.replace(
                if (isThisMe(search.userInfo.id)) MultipleProfileFromMessagingDestination(
                    userId = it,
                    data = ProfileData(
                        categoryId = search.categoryId, sourceContext = Pair(
                            "newsfeed_public_search_answerer_user", "${search.id}"
                        )
                    ),
                    neighborList = search.answerersUsers
                ).toFragment() else MultipleProfileForPostSearchDestination(
                    userId = it,
                    data = ProfileData(
                        categoryId = search.categoryId, sourceContext = Pair(
                            "newsfeed_public_search_answerer_user", "${search.id}"
                        )
                    ),
                    neighborList = search.answerersUsers
                ).toFragment()
            )
        }
        adapterRecommendation.onOpenProfile = SearchDetailFragmentSetView17(search, this)
        // Messaging from an answerer row records a Channel event labelled Private or Public from
        // isPrivate, then replaces this screen with MessagingFragment.
        adapterRespond.onOpenMessaging = {
            matomoTracker.trackEvent("Search details", "Channel",
                search.isPrivate.let { if(it) "Private" else "Public" })
            parentFragmentManager.replace(
                MessagingFragment.create(it)
            )
        }

        // The adapters are attached after their callbacks are set, so rows bound after this point
        // already use them.
        bind.rvUsersRespond.adapter = adapterRespond
        bind.rvUsersRecommendation.adapter = adapterRecommendation

        bind.btnRespond.setOnDebouncedClickListener(onClick = SearchDetailFragmentSetView19(search, this))


        // The visitor path covers every origin except MySearch.
        when (navigation) {
            SearchDetailFrom.MySearch -> setUpMySearchView(search)
            SearchDetailFrom.Newsfeed, SearchDetailFrom.PerimetersFeed, SearchDetailFrom.MyPerimeters, SearchDetailFrom.Messaging -> setUpNewsfeedView(
                search
            )
        }
    }

    private fun answerSearch(search: SearchDetail) {

        // This context string goes to messagingInitializationFetch: "newsfeed", "perimeters_feed"
        // or "selection_searches", and null for MySearch and Messaging.
        val context = when (navigation) {
            SearchDetailFrom.Newsfeed -> "newsfeed"
            SearchDetailFrom.PerimetersFeed -> "perimeters_feed"
            SearchDetailFrom.MyPerimeters -> "selection_searches"
            else -> null
        }

        viewModel.messagingInitializationFetch(
            search.id,
            context,
            { item: Any? ->
                if (isAdded) {
                    // The success result is either a channel id (Long) or a MessagingItem, and
                    // each opens MessagingFragment through the matching create. Any other type is
                    // ignored, and nothing happens at all once the fragment is no longer added.
                    when (item) {
                        is Long -> {
                            parentFragmentManager.replace(
                                MessagingFragment.create(item)
                            )
                        }

                        is MessagingItem -> {
                            parentFragmentManager.replace(
                                MessagingFragment.create(item)
                            )
                        }
                    }
                }
            },
            { err: CallError ->
                if (_bind != null) {
                    // The error is shown only while the view binding still exists.
                    err.showErrorForMessaging(
                        bind.root, search.id, null, search.userInfo.displayName
                    )
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class runs its
        // own onCreate.
        matomoScreen = "SearchDetails"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = SearchDetailFragmentBinding.inflate(inflater, container, false)

        // Resets the activity window colours each time this view is created.
        requireActivity().window.changeColorToDefault()
        // A MapView must receive the host lifecycle calls by hand. onCreate here matches the
        // forwarding in onResume, onPause, onLowMemory and onDestroyView.
        bind.searchDetailMap.onCreate(savedInstanceState)
        bind.searchDetailMap.setViewTreeLifecycleOwner(viewLifecycleOwner)
        // The fetch runs each time the view is created, including on a return from the back stack.
        // The result comes back through viewModel.searchDetail, observed in onViewCreated.
        viewModel.fetch(searchId)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released here, in onDestroy.
        _bind = null
    }

    override fun onDestroyView() {
        // Child views are removed and the MapView is destroyed before super.onDestroyView.
        _bind?.searchDetailMap?.removeAllViews()
        _bind?.searchDetailMap?.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Forwards low-memory to the MapView when a binding exists.
        _bind?.searchDetailMap?.onLowMemory()
    }

    override fun onPause() {
        // Pauses the MapView before the fragment's own pause.
        _bind?.searchDetailMap?.onPause()
        super.onPause()
    }

    override fun onResume() {
        // Resumes the MapView before the fragment's own resume.
        _bind?.searchDetailMap?.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An anonymous observer of viewModel.searchDetail; its three overrides handle error,
        // loading and success.
        object : ApiCallStateObserver<SearchDetail>(viewModel.searchDetail) {
            override fun onError(error: CallError) {
                try {
                    // A 404 shows a "no longer exists" toast and any other status shows the
                    // generic error toast. In both cases the activity's back stack is then popped.
                    when (error.status) {
                        404 -> {
                            PimpMyToast(requireContext())
                                .redTopToast(
                                    text = "Cette demande n’existe plus."
                                )
                        }

                        else -> {
                            PimpMyToast(requireContext())
                                .error(
                                    e = error,
                                )
                        }
                    }
                    activity?.supportFragmentManager?.popBackStack()
                } catch (e: IllegalStateException) {
                    Timber.e(e)
                }
            }

            override fun onLoading() {
                bind.loader.ensureVisible()
            }

            override fun onSuccsess(item: SearchDetail) {
                setView(item)
                // The review-selection jump replaces this screen, with popCurrent set. Clearing
                // fromMail afterwards keeps a repeated success from jumping again.
                if (fromMail && item.answerersUsers.isNotEmpty()) {
                    parentFragmentManager.replace(
                        DepublishSelectUserToReviewFragment.create(
                            searchId,
                            item.answerersUsers,
                            fromMail
                        ),
                        popCurrent = true
                    )
                    fromMail = false
                }
                // The loader is hidden only after setView and the possible jump have run.
                bind.loader.ensureGone()
                // For the Messaging origin, ScrollToSectionAction is scheduled through myTimer
                // with a 100 ms delay.
                if (navigation == SearchDetailFrom.Messaging) {
                    myTimer(100L, ScrollToSectionAction(this@SearchDetailFragment, item))
                }
            }
        }
    }


}
