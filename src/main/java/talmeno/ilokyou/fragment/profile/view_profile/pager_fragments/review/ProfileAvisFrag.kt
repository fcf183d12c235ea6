/*
 * Shows a profile's reviews page: a rating summary with one percentage bar per star, a compliments
 * row drawn with Compose, a paged list of reviews, and buttons that ask for reviews. onCreate
 * reads the ProfileUser and two flags from the arguments. onCreateView uses them to fill the
 * summary and the list, and seeds the activity-scoped ProfileAvisViewModel. After that, every list
 * change arrives through vm.reviews, whose observer updates the list, the compliments and the help
 * panels. The category filter and scrolling to the bottom both ask the view model for more
 * reviews, and the fragment answers the adapter's delegate questions and row actions.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.base.fragment.storeParams
import talmeno.ilokyou.databinding.ProfileFragmentAvisBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails.GalleryPictureDetailsDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.adapters.DelegateProfileReviewsAdapter
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.adapters.ProfileReviewsAdapter
import talmeno.ilokyou.fragment.review.manage_review.get_review.GetReviewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.toAvString
import talmeno.ilokyou.view.compliments.ComplimentEntity
import talmeno.ilokyou.view.compliments.ComplimentModel
import talmeno.ilokyou.view.compliments.ComplimentOnProfileComposeItem

class ProfileAvisFrag : BaseFragment(), DelegateProfileReviewsAdapter {

    private lateinit var bind: ProfileFragmentAvisBinding

    /**
     * Stays null when the fragment comes from create() with no arguments; setup steps that need a
     * user check this first and return early.
     */
    private var profileUser: ProfileUser? = null

    private var showAppBar: Boolean = false

    private var isPreview: Boolean = false

    /**
     * Assigned only in setUpReviewValue, together with the filter button listener, so the sheet
     * exists before that button can show it.
     */
    private lateinit var reviewFilterBottomSheet: ReviewsFilterBottomSheet

    internal val vm: ProfileAvisViewModel by activityViewModels()

    /**
     * Built on first use with this fragment as delegate, so rows read the overridden properties
     * below.
     */
    private val adapter: ProfileReviewsAdapter by lazy { ProfileReviewsAdapter(this) }

    companion object {
        @JvmStatic
        fun create() = ProfileAvisFrag()

        @JvmStatic
        fun create(
            profileUser: ProfileUser,
            showAppBar: Boolean = false,
            isPreview: Boolean=false
        ) = ProfileAvisFrag().apply {
            // These two flags are also copied into the arguments, so a fragment recreated by the
            // system keeps both.
            this.showAppBar = showAppBar
            this.isPreview=isPreview
            // The two putBoolean calls use ?. and write only when arguments is non-null by then,
            // so they depend on storeParams having given the fragment a Bundle.
            storeParams(profileUser)
            arguments?.putBoolean("SHOW_APP_BAR", showAppBar)
            arguments?.putBoolean("IS_PREVIEW", isPreview)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // create() stores no arguments: the page then stays without a profile user. Otherwise a
        // ProfileUser is required under "PARAMS", and the !! throws when it is missing. API 33 and
        // above use the typed getParcelable, while older versions use the untyped overload.
        if (arguments == null) return
        profileUser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments!!.getParcelable(
            "PARAMS",
            ProfileUser::class.java
        )!!
        else arguments!!.getParcelable("PARAMS")!!
        // The current field value is the default, so a missing key keeps whatever create set.
        showAppBar = arguments!!.getBoolean("SHOW_APP_BAR", showAppBar)
        isPreview = arguments!!.getBoolean("IS_PREVIEW", isPreview)
    }

    @SuppressLint("ClickableViewAccessibility")
    @OptIn(ExperimentalLayoutApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ProfileFragmentAvisBinding.inflate(inflater, container, false)
        bind.appBar.isVisible = showAppBar
        // With no profile user, the summary, the filter and the recycler stay unset; only the
        // observer below is registered.
        profileUser?.let {
            bind.appBar.setTitle("Avis de " + it.profile.displayName)
            if (vm.user == null) vm.user = it
            setUpReviewValue()
            setUpRecyclerView()
        }
        // Runs on each new reviews value during the view's lifetime; it hides the loader that the
        // filter callback showed.
        vm.reviews.observe(viewLifecycleOwner) { reviews ->
            bind.loadingView.ensureGone()
            if (reviews.isEmpty()) {
                bind.rvReviews.ensureGone()
            } else {
                bind.rvReviews.ensureVisible()
                // Counts are the second item of each pair; the row appears only when at least one
                // is non-zero.
                if (vm.complimentList.any { it.second != 0 }){
                    bind.layoutCompliment.ensureVisible()
                    bind.composeCompliments.apply {
                        // The composition is cleared first, so each emission redraws the row from
                        // the current counts instead of stacking content.
                        disposeComposition()
                        setContent {
                            FlowRow(maxItemsInEachRow = 3){
                                // Only positive counts are drawn, three per row. An entry whose
                                // first value matches no ComplimentEntity.apiValue is skipped by
                                // continue. For example [("x",2),("y",0)] draws one item, showing
                                // 2.
                                for (entry in vm.complimentList.filter { it.second > 0 }){
                                    ComplimentOnProfileComposeItem(
                                        compliment = ComplimentModel(compliment = ComplimentEntity.entries.firstOrNull { it.apiValue == entry.first} ?: continue),
                                        number = entry.second)
                                }
                            }
                        }
                    }
                }
                adapter.addAll(newItem = reviews)
            }
            // Runs for empty and non-empty lists, so the help panels follow each emission.
            bind.updateManagingReview(reviews)
        }

        return bind.root
    }

    private fun ProfileFragmentAvisBinding.updateManagingReview(
        reviews: List<UserWithReview.Review>
    ) {
        profileUser ?: return
        // Both buttons open the same GetReviewFragment; the listeners are set again on each
        // emission.
        btnGetAdvice.setOnDebouncedClickListener {
            requireActivity().supportFragmentManager.addFragment(GetReviewFragment.create())
        }
        btnGetAdviceSup4.setOnDebouncedClickListener {
            requireActivity().supportFragmentManager.addFragment(GetReviewFragment.create())
        }

        layoutEmptyState.isVisible = reviews.isEmpty()
        // The counts come from the current emission. With 3 reviews, layoutNotEnough shows (unless
        // the access level is NotAllowed) and btnGetAdviceSup4 hides; with 4 it is the other way
        // round.
        btnGetAdviceSup4.isVisible = reviews.size > 3
        layoutNotEnough.isVisible = reviews.size <= 3 && dataHolder().currentUser.membershipAccessLevel != MemberShipAccessLevel.NotAllowed

        tvExplicationReview.text = if (profileUser!!.profile.partProStatus.isPro) {
            "Les demandeurs accordent une grande importance aux évaluations. Recueillez des avis auprès de vos anciens clients pour faire décoller votre activité."
        } else {
            "Les demandeurs accordent une grande importance aux évaluations. Recueillez des avis auprès de vos contacts pour faire décoller votre activité."
        }

        // When the page is a preview or belongs to someone else, both panels hide whatever the
        // count; layoutEmptyState is left as set above.
        if (!showManager){
            layoutNotEnough.ensureGone()
            btnGetAdviceSup4.ensureGone()
        }
    }

    private fun setUpReviewValue() {
        // Clearing first leaves any star missing from reviewsMarks at 0 and "-".
        resetReviewsValue()
        this.profileUser?.let {
            // The empty state follows reviewCount, and the note and divider always take the
            // opposite visibility.
            this.bind.layoutEmptyState.isVisible = it.profile.reviewCount == 0
            this.bind.layoutNote.isVisible = !this.bind.layoutEmptyState.isVisible
            this.bind.dividerBot.isVisible = !this.bind.layoutEmptyState.isVisible
            this.bind.tvRatingNote.text = "${it.profile.averageRating.toAvString()}/5"
            this.bind.tvNumberRatings.text = string(
                R.string.profil_view_feedbacks_reviews_based_on_reviews_count,
                it.profile.reviewCount
            )
            // Each pair is (star, percentage), and the percentage feeds both the bar and the
            // label: (4, 30) sets lpiReview4 to 30 and its text to "30%". Stars outside 1..5 are
            // ignored.
            for (value in it.reviewsMarks) {
                when (value.first) {
                    5 -> {
                        this.bind.lpiReview5.progress = value.second
                        this.bind.tvReviewValue5.text = "${value.second}%"
                    }

                    4 -> {
                        this.bind.lpiReview4.progress = value.second
                        this.bind.tvReviewValue4.text = "${value.second}%"
                    }

                    3 -> {
                        this.bind.lpiReview3.progress = value.second
                        this.bind.tvReviewValue3.text = "${value.second}%"
                    }

                    2 -> {
                        this.bind.lpiReview2.progress = value.second
                        this.bind.tvReviewValue2.text = "${value.second}%"
                    }

                    1 -> {
                        this.bind.lpiReview1.progress = value.second
                        this.bind.tvReviewValue1.text = "${value.second}%"
                    }
                }
            }
            reviewFilterBottomSheet = ReviewsFilterBottomSheet.create(it.reviewsCategories)
            // A chosen category restarts paging and shows the loader until the next reviews value
            // arrives.
            reviewFilterBottomSheet.onValidFilter = { categoryId ->
                vm.getReviews(category = categoryId, resetPage = true)
                bind.loadingView.ensureVisible()
            }
            bind.btnFilterReview.setOnDebouncedClickListener(true) {
                reviewFilterBottomSheet.show(childFragmentManager, null)
            }
        }
    }

    private fun resetReviewsValue() {
        this.bind.lpiReview5.progress = 0
        this.bind.tvReviewValue5.text = "-"
        this.bind.lpiReview4.progress = 0
        this.bind.tvReviewValue4.text = "-"
        this.bind.lpiReview3.progress = 0
        this.bind.tvReviewValue3.text = "-"
        this.bind.lpiReview2.progress = 0
        this.bind.tvReviewValue2.text = "-"
        this.bind.lpiReview1.progress = 0
        this.bind.tvReviewValue1.text = "-"
    }

    private fun setUpRecyclerView() {
        // The !! calls below rely on this check.
        profileUser ?: return
        bind.rvReviews.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@ProfileAvisFrag.adapter
        }
        // Load the next page once the scroll view reaches its bottom
        bind.nestedScroolView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
            if (scrollY == (view.getChildAt(0).measuredHeight - view.measuredHeight)){
                vm.getReviews()
            }
        })
        // An empty list only hides the recycler. A non-empty one is written to vm.reviews, and the
        // observer registered later in onCreateView still receives it once the view lifecycle is
        // active.
        if (profileUser!!.reviews.isEmpty())
            bind.rvReviews.ensureGone()
        else {
            vm.reviews.value = profileUser!!.reviews
        }
    }

    /**
     * Read from vm.user, not profileUser, like the name below.
     */
    override val avatarUrl: String?
        get() = vm.user?.profile?.avatarUrls?.s

    override val replierName: String?
        get() = vm.user?.profile?.firstName

    /**
     * True only when vm.user is the current user and the view model's own previewProfile flag is
     * off, which is separate from isPreview.
     */
    override val showEditAnswers: Boolean
        get() = vm.user.let { it != null && it.id.isThisMe() && !vm.previewProfile }

    /**
     * True only outside preview and when the current user's id, as a Long, equals the displayed
     * profile's id.
     */
    override val showManager: Boolean
        get() = !isPreview && dataHolder().currentUser.id.toLong() == profileUser!!.id

    /**
     * No sheet opens when the fragment is detached. Confirming in the sheet deletes the comment
     * identified by search and reviewer ids; a failure shows an error toast.
     */
    override fun onCommentMoreOptions(review: UserWithReview.Review, onSuccess: () -> Unit) {
        if (context == null) return
        ProfileAvisCommentMoreAction.create(review){
            vm.deleteComment(
                searchId = review.searchId,
                userId = review.reviewer.id,
                onSuccess = onSuccess,
                onError = { PimpMyToast(context).error() })
        }.show(childFragmentManager, null)
    }

    override fun onPicClick(review: UserWithReview.Review) {
        // Builds the gallery entry for the "before" picture, or null when there is none; the
        // "after" block mirrors it with its own label.
        val beforePic = review.pictureBefore.takeIf { it != null }?.let {
            GalleryPicture(
                it.id,
                review.categoryFormatted,
                -1,
                it.pictureComment,
                review.reviewer.id,
                it.pictureLargeUrl,
                it.pictureSmallUrl,
                review.dateFormatted,
                -1,
                "",
                string(R.string.before),
                UserHeaderItem.UserHeaderViewEntity.fromReview(review),
                SocialFooterItem.empty().apply { hasReported = !it.canReport }
            )
        }

        val afterPic = review.pictureAfter.takeIf { it != null }?.let {
            GalleryPicture(
                it.id,
                review.categoryFormatted,
                -1,
                it.pictureComment,
                review.reviewer.id,
                it.pictureLargeUrl,
                it.pictureSmallUrl,
                review.dateFormatted,
                -1,
                "",
                string(R.string.after),
                UserHeaderItem.UserHeaderViewEntity.fromReview(review),
                SocialFooterItem.empty().apply { hasReported = !it.canReport }
            )
        }

        // Before comes first and after second, and the viewer opens at index 0; with no pictures
        // the list is empty.
        val items = listOfNotNull(beforePic, afterPic)
        // Replaces content through the parent fragment's manager, so nothing happens when this
        // fragment has no parent.
        parentFragment?.parentFragmentManager?.replace(
            GalleryPictureDetailsDestination(
                items,
                0,
                true
            ).toFragment()
        )
    }

    /**
     * The profile opens in a new NavigatorActivity, with the id passed as a string.
     */
    override fun onViewProfileClick(userId: Long) {
        context ?: return
        startActivity(
            NavigatorActivity.newIntent(
                requireContext(),
                ProfileDestination(userId.toString(), ProfileData())
            )
        )
    }

    override fun postComment(
        userId: Long,
        searchId: Long,
        message: String,
        onSuccess: () -> Unit,
        onError: (CallError) -> Unit
    ) {
        // Only forwards to the view model; callbacks go back to the adapter unchanged.
        vm.postComment(userId,searchId,message,onSuccess,onError)
    }
}
