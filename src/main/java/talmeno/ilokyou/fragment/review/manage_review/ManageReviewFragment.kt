/*
 * Shows the signed-in user's received reviews with their average rating, count and compliments,
 * and lets the user filter, reply to, rate back or inspect them. The activity-scoped view model
 * fetches pages and exposes them through a UiState flow. Each Success redraws the summary and
 * re-adds listeners, and the adapter takes the whole reviewsStore. Every action that changes
 * results (a new filter or a posted reply) clears reviewsStore and then calls fetch with resetPage
 * = true and the current filtre. Reaching the bottom of the scroll view calls fetch without that
 * flag.
 */
package talmeno.ilokyou.fragment.review.manage_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentManageReviewBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.ReviewsForManager
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem
import talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails.GalleryPictureDetailsDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile.LeaveReviewFromProfileFragment
import talmeno.ilokyou.fragment.review.manage_review.adapter.ReviewAdapter
import talmeno.ilokyou.fragment.review.manage_review.get_review.GetReviewFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.view.compliments.ComplimentEntity
import talmeno.ilokyou.view.compliments.ComplimentModel
import talmeno.ilokyou.view.compliments.ComplimentOnProfileComposeItem
import java.util.Locale

class ManageReviewFragment : BaseFragment() {

    /**
     * Backing binding. It is set in onCreateView and cleared in onDestroyView, so the fragment
     * does not hold views after they are destroyed.
     */
    private var _bind: FragmentManageReviewBinding? = null
    /**
     * Non-null view of the binding. Using it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val bind get() = _bind!!

    /**
     * Scoped to the hosting activity, so this state is shared with other fragments of the same
     * activity and outlives this fragment's view.
     */
    private val viewModel: ManageReviewViewModel by activityViewModels()

    /**
     * Created once per fragment instance and reattached to each new RecyclerView in setupView.
     */
    private val adapter: ReviewAdapter by lazy { ReviewAdapter() }

    /**
     * Holds the listener currently attached to the scroll view, so populateView can detach it
     * before adding a new one.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    private lateinit var reviewFilterBottomSheet: FilterReviewBts

    /**
     * Filter currently applied. It is passed to every fetch and replaced only when the filter
     * sheet is validated.
     */
    var filtre: String = ""

    /**
     * The sheet is built when the fragment is constructed, so it exists before onCreateView
     * assigns its onValidFilter callback.
     */
    init {
        reviewFilterBottomSheet = FilterReviewBts.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupView, which reads bind.rvReviews.
        _bind = FragmentManageReviewBinding.inflate(inflater, container, false)
        setupView()
        // Builds an item for the before picture and one for the after picture. listOfNotNull drops
        // a side that is missing, and the viewer opens on the first remaining item. hasReported is
        // set to the inverse of canReport.
        adapter.onClickPicture = { review ->

            val beforePicture = review.pictureBefore?.let { picture ->
                GalleryPicture(
                    id = picture.id,
                    objectName = review.categoryFormatted,
                    objectId = -1,
                    description = picture.pictureComment,
                    userId = review.reviewer.id,
                    picture = picture.pictureLargeUrl,
                    pictureSmall = picture.pictureSmallUrl,
                    dateFormated = review.dateFormatted,
                    categoryId = -1,
                    categoryUrl = "",
                    stickerText = string(R.string.before),
                    userHeaderItem = UserHeaderItem.UserHeaderViewEntity.fromReviewNew(review),
                    footerItem = SocialFooterItem.empty()
                        .apply { hasReported = picture.canReport.not() }
                )
            }
            val afterPicture = review.pictureAfter?.let { picture ->
                GalleryPicture(
                    id = picture.id,
                    objectName = review.categoryFormatted,
                    objectId = -1,
                    description = picture.pictureComment,
                    userId = review.reviewer.id,
                    picture = picture.pictureLargeUrl,
                    pictureSmall = picture.pictureSmallUrl,
                    dateFormated = review.dateFormatted,
                    categoryId = -1,
                    categoryUrl = "",
                    stickerText = string(R.string.after),
                    userHeaderItem = UserHeaderItem.UserHeaderViewEntity.fromReviewNew(review),
                    footerItem = SocialFooterItem.empty()
                        .apply { hasReported = picture.canReport.not() }
                )

            }

            val listPictures = listOfNotNull(beforePicture, afterPicture)

            parentFragmentManager.replace(
                GalleryPictureDetailsDestination(
                    picList = listPictures,
                    picPos = 0,
                    isForReview = true
                ).toFragment()
            )
        }
        // Only records an analytics event; no navigation happens here.
        adapter.onClickBecomeBooster = {
            matomoTracker.trackEvent("Gerer mes avis", "Encart Booster", "Click")
        }
        // Tapping a review opens a bottom sheet for that review.
        adapter.onClickItem = { review ->
            DelReviewBts.create(review).show(parentFragmentManager, null)
        }
        // After a reply posts successfully, the list is emptied and reloaded with the current
        // filter. A failure shows the error as a toast.
        adapter.onComment = { review, replyMsg ->
            viewModel.postComment(
                review.reviewer.id, review.searchId, replyMsg,
                onSuccess = {
                    viewModel.reviewsStore = listOf()
                    viewModel.fetch(filtre = filtre, resetPage = true)
                },
                onError = {
                    PimpMyToast(context).error(it)
                })
        }
        // Opens the leave-review screen with the review's recipient, search and reviewer data. The
        // reviewer's id and first name go into UserWithReview, with null as the third argument.
        adapter.onClickRatingBack = { review ->
            parentFragmentManager.replace(
                LeaveReviewFromProfileFragment.createFromProfile(
                    review.recipientUserId,
                    review.searchId,
                    review.reviewer.isOfferer,
                    UserWithReview(review.reviewer.id,review.reviewer.firstName,null),
                    true
                )
            )
        }
        // The avatar's user id is turned into a string for ProfileDestination and opened in a new
        // NavigatorActivity.
        adapter.onClickAvatar = { userId ->
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    destination = ProfileDestination(
                        userId.toString(),
                        ProfileData()
                    )
                )
            )
        }
        // A validated filter replaces filtre, clears the stored reviews and reloads the list with
        // the new filter.
        reviewFilterBottomSheet.onValidFilter = {
            filtre = it
            viewModel.reviewsStore = listOf()
            viewModel.fetch(filtre = filtre, resetPage = true)
        }
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references; bind must not be used after this point.
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is started before the fetch below, so the states that fetch produces are
        // handled here.
        observeOnCreate {
            viewModel.manageReviewModel.collectLatest { uiState ->
                when (uiState) {
                    is UiState.Error -> {
                        // On error the message is shown, the loader is hidden and the activity's
                        // back stack is popped.
                        uiState.error.showError(bind.root)
                        bind.loadingView.ensureGone()
                        requireActivity().supportFragmentManager.popBackStack()
                    }

                    UiState.Loading -> {
                        // The full-screen loader appears only while loading page 1; later pages
                        // load with no loader.
                        if (viewModel.page == 1) bind.loadingView.ensureVisible()
                    }

                    is UiState.Success -> {
                        val manageReviewModel = uiState.data
                        // The adapter receives the whole reviewsStore on each success, not just
                        // the newest page.
                        adapter.addAll(viewModel.reviewsStore)
                        populateView(manageReviewModel)
                        // Listeners are reassigned on every success so they capture the latest
                        // model.
                        setupListener(manageReviewModel)
                        bind.loadingView.ensureGone()
                    }
                }
            }
        }
        // A fresh load clears stored reviews so reviews from an earlier load are not shown again.
        viewModel.reviewsStore = listOf()
        viewModel.fetch(filtre = filtre, resetPage = true)
    }

    /**
     * Uses FlowRow, which needs the ExperimentalLayoutApi opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    fun populateView(manageReviewModel: ReviewsForManager) {
        manageReviewModel.apply {
            // With no reviews, or a null count, there is no average, so a placeholder is shown and
            // the filter button is disabled.
            when (meta.reviewsCount) {
                0, null -> {
                    bind.tvNoteMoyenneAvis.text = "-/5"
                    bind.ivEtoile.setTint(R.color.neutral_30)
                    bind.appBar.setEnableActionButton(false)
                }

                else -> {
                    // In this branch averageRating must be non-null, or !! throws.
                    val avg = meta.averageRating!!
                    // Whole averages drop the decimal part. For example, 4.0 becomes "4/5" and 4.5
                    // stays "4.5/5".
                    bind.tvNoteMoyenneAvis.text =
                        ("${(if ((avg % 1.0) == 0.0) avg.toInt() else avg)}/5")
                    bind.ivEtoile.setTint(R.color.gold_50)
                }
            }

            // The count is both the plural quantity and the format argument; a null count is
            // treated as 0.
            bind.tvNombreAvis.text = requireContext()
                .plurals(R.plurals.my_reviews_summary_based_on, meta.reviewsCount ?: 0, meta.reviewsCount ?: 0)

            // Four or more reviews show the advice button; fewer reviews, or a null count, show
            // the "not enough" layout. For example, 4 shows the button, while 3 or null show the
            // layout.
            when {
                meta.reviewsCount != null && meta.reviewsCount >= 4 -> {
                    bind.btnGetAdviceSup4.ensureVisible()
                    bind.layoutNotEnough.ensureGone()
                }

                else -> {
                    bind.btnGetAdviceSup4.ensureGone()
                    bind.layoutNotEnough.ensureVisible()

                    // Builds the explanation by appending a second string to the first, with
                    // "customers" or "contacts" filled into the second.
                    bind.tvExplicationReview.text =
                        string(R.string.my_reviews_low_reviews_description) +
                                string(
                                    R.string.my_reviews_low_reviews_description2,
                                    if (dataHolder().currentUser.pro.isPro) {
                                        // Pro users see the wording for customers and others see it
                                        // for contacts. Locale.ROOT keeps lowercasing independent
                                        // of device locale rules.
                                        string(
                                            R.string.customers
                                        )
                                    } else {
                                        string(R.string.contacts)
                                    }.lowercase(Locale.ROOT)
                                )
                }
            }

            // Load the next page once the list is scrolled to the bottom
            val nestedscrollview = bind.nestedscrollview
            // populateView runs on every success, so the old listener is removed first to keep
            // only one attached.
            scrollListener?.let { nestedscrollview.viewTreeObserver.removeOnScrollChangedListener(it) }
            val listener = ViewTreeObserver.OnScrollChangedListener {
                // Fires when the last child's bottom equals the visible bottom edge. For example,
                // a child bottom of 2000 with height 800 and scrollY 1200 gives 0, so the next
                // fetch is requested.
                if (nestedscrollview.getChildAt(nestedscrollview.childCount - 1).bottom
                    - (nestedscrollview.height + nestedscrollview.scrollY) == 0
                ) {
                    // Called without resetPage; the view model decides which page comes next.
                    viewModel.fetch(filtre = filtre)
                }
            }
            scrollListener = listener
            nestedscrollview.viewTreeObserver.addOnScrollChangedListener(listener)

            val complimentsList = meta.complimentList
            // Each pair holds an API value and a count. The section shows only if at least one
            // count is above zero.
            val isComplimentListEmpty = complimentsList.none { it.second > 0 }

            if (!isComplimentListEmpty) {
                bind.layoutCompliment.ensureVisible()
                // Clears the previous composition before new content is set on each success.
                bind.composeCompliments.disposeComposition()
                bind.composeCompliments.setContent {
                    // Highest counts come first, three items per row. Zero counts are skipped, and
                    // so are API values with no matching ComplimentEntity.
                    val sortedElements = complimentsList.sortedByDescending { it.second }
                    FlowRow(maxItemsInEachRow = 3) {
                        for (item in sortedElements) {
                            if (item.second > 0){
                                val compliment = ComplimentEntity.entries.firstOrNull { it.apiValue == item.first }
                                if (compliment != null) {
                                    ComplimentOnProfileComposeItem(ComplimentModel(compliment), item.second)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun setupListener(manageReviewModel: ReviewsForManager) {

        bind.appBar.setActionButton {
            reviewFilterBottomSheet.show(parentFragmentManager, null)
        }
        // Both advice buttons open GetReviewFragment, but only when reviewsCount is not null.
        bind.btnGetAdvice.setOnDebouncedClickListener {

            manageReviewModel.meta.reviewsCount?.let {
                parentFragmentManager.replace(GetReviewFragment.create())
            }
        }
        bind.btnGetAdviceSup4.setOnDebouncedClickListener {

            manageReviewModel.meta.reviewsCount?.let {
                parentFragmentManager.replace(GetReviewFragment.create())
            }
        }
    }

    /**
     * Called from onCreateView right after inflation, so the list has its layout manager and
     * adapter before any data arrives.
     */
    private fun setupView() {
        bind.rvReviews.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        bind.rvReviews.adapter = adapter
    }

    companion object {
        fun create() = ManageReviewFragment()
    }
}
