/*
 * Hosts the screen where the current user rates another user from a profile, either writing a new
 * review or editing the one held in the UserWithReview it was given. Inputs are set by
 * createFromProfile, kept across recreation through the saved-state bundle, and copied into the
 * activity-scoped LeaveReviewViewModel during onCreateView. The view model's selectedUser,
 * pictureBefore and pictureAfter LiveData drive the view: their observers prefill the form and
 * show or hide the photo widgets. Submit first runs checkValidReviewAsError and calls
 * viewModel.submitReview only when no error is found; leaving goes through the quit confirmation
 * in backModal.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.unit.dp
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import java.util.Locale
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.LeaveReviewBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.view.viewbinding.InteractiveStarsController
import talmeno.ilokyou.view.viewbinding.setup

class LeaveReviewFromProfileFragment : BaseFragment() {


    /**
     * Defaults of -1 stand until createFromProfile or the restored state assigns real ids; they
     * are copied into the view model unchanged.
     */
    var userId: Long = -1
    var searchId: Long = -1
    /**
     * Only the value true forces the nav bar visible; false and null both leave visibility to the
     * remote-config rule in onCreateView.
     */
    var showAppBar: Boolean? = false


    /**
     * Shared with the hosting activity, so the selected user and both pictures outlive this
     * fragment's view and can be seen by other fragments of the same activity.
     */
    internal val viewModel: LeaveReviewViewModel by activityViewModels()
    internal var userStarsController: InteractiveStarsController? = null
    /**
     * When false, the compliments row is never composed and the compliment layout stays hidden
     * whatever the rating.
     */
    private var amIasker = true
    /**
     * Enabled from creation, so every system back press while the view is alive shows the quit
     * confirmation instead of popping directly.
     */
    internal val onBackPressDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backModal()
        }
    }

    private lateinit var bind: LeaveReviewBinding

    private var paymentExists = false

    lateinit var userWithReview: UserWithReview

    /**
     * Shows a two-button confirmation; cancel does nothing and simply dismisses, while quit leaves
     * the screen.
     */
    internal fun backModal() {

        GenericPopUpDialog().apply {
            setTitle(this@LeaveReviewFromProfileFragment.getString(R.string.quit_cta))
            setMessage(this@LeaveReviewFromProfileFragment.getString(R.string.quit_informations_lost))
            addTextViewButton(
                this@LeaveReviewFromProfileFragment.getString(R.string.cancel_cta).capitalize(),
                null
            ) {}
            addTextViewButton(
                this@LeaveReviewFromProfileFragment.getString(R.string.quit_cta).uppercase(Locale.ROOT),
                R.color.negative
            ) {
                // The callback is removed before popping so it no longer intercepts back presses
                // once the user has confirmed leaving.
                onBackPressDispatcher.remove()
                activity?.supportFragmentManager?.popBackStack()
            }
            show(this@LeaveReviewFromProfileFragment.childFragmentManager)
        }
    }

    /**
     * Checks if fields are valid in the review
     * And display error text on fields if it's not
     */
    private fun checkValidReviewAsError(): Boolean {
        // Every check runs without returning early, so all failing fields show their errors
        // together; true means at least one error was found.
        var result = false
        if (bind.madeDealLayout.isVisible) {
            // An id of -1 means neither yes nor no is selected, which is only required while the
            // made-deal question is shown (no existing review).
            if (bind.madeDealRadioGroup.checkedRadioButtonId == -1) {
                bind.nestedScrollView14.smoothScrollTo(0, 0)
                bind.layoutErrorRadio.ensureVisible()
                result = true
            }
        }
        // Zero stars means no rating was picked yet.
        if (userStarsController?.getStars()!! == 0) {
            bind.nestedScrollView14.smoothScrollTo(0, 0)
            bind.tvErrorStars.ensureVisible()
            result = true
        }

        // Price errors form an else-if chain, so only the first failing rule shows. Commas become
        // dots before parsing: "12,5" parses as 12.5 and passes, "-3" fails the minimum rule,
        // "1000000" fails the maximum rule.
        if (bind.priceLayout.isVisible && bind.edtSearchPricing.text.isNullOrEmpty()) {
            // Price sits at the bottom of the scroll content, so the measured height of its first
            // child is used as the scroll target.
            val bottom = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(
                0,
                bottom
            )
            bind.edtSearchPricing.onError(string(R.string.field_required))
            result = true
        } else if (bind.priceLayout.isVisible && !isValidPrice(bind.edtSearchPricing.text?.replace(",", "."))) {
            val bottom = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(
                0,
                bottom
            )
            bind.edtSearchPricing.onError("Veuillez entrer un prix valide.")
            result = true
        } else if (bind.priceLayout.isVisible && (bind.edtSearchPricing.text?.replace(",", ".")
                ?.toDouble() ?: 0.0) < 0
        ) {
            val bottom = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(
                0,
                bottom
            )
            bind.edtSearchPricing.onError("Le prix minimun est de 0,00€.")
            result = true
        } else if (bind.priceLayout.isVisible && (bind.edtSearchPricing.text?.replace(",", ".")
                ?.toDouble() ?: 0.0) >= 1000000
        ) {
            val bottom = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(
                0,
                bottom
            )
            bind.edtSearchPricing.onError("Le prix maximun est de 999 999,99€.")
            result = true
        }

        // Runs last, so when the description is empty its scroll back to the top replaces any
        // earlier scroll to the price field.
        if (bind.edtNewDescription.text.isNullOrEmpty()) {
            bind.nestedScrollView14.smoothScrollTo(0, 0)
            bind.edtNewDescription.apply {
                setOnError(true)
                setErrorText(string(R.string.min_characters_required))
            }
            result = true
        }
        return result
    }

    /**
     * isBefore selects which of the two LiveData receives the chosen file; setting it fires the
     * matching observer below, which shows the image.
     */
    private fun getPicture(isBefore: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(
            SelectPhotoDialogFragment().apply {
                // A freshly picked photo has only a local uri and no uploaded picture, unlike
                // prefilled photos which carry only the remote picture.
                onFile = { uri ->
                    val picture = LeaveReviewViewModel.PictureReview(uri, null)
                    if (isBefore) viewModel.pictureBefore.value = picture
                    else viewModel.pictureAfter.value = picture
                }
            }, null
        )
        // Commits even if the state has already been saved, accepting that the dialog may not
        // survive a recreation.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Only checks that the text parses as a double; range checks are done by the caller. Null or
     * empty returns false.
     */
    private fun isValidPrice(priceText: String?): Boolean {
        return priceText?.isNotEmpty() == true && try {
            priceText.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun setUpComplimentView() {
        if (amIasker) {
            // Clearing any previous composition first means a recreated view starts the row from
            // scratch instead of reusing stale content.
            bind.composeCompliments.disposeComposition()
            bind.composeCompliments.setContent {
                LazyRow(
                    contentPadding = PaddingValues(start = 16.dp)
                ) {
                    // The row's items come from complimentListContent, invoked with this fragment
                    // and then applied to the LazyRow scope.
                    complimentListContent(this@LeaveReviewFromProfileFragment)(this)
                }
            }
        }
    }

    /**
     * Must run after userWithReview is set, either by the factory or by restored state, because
     * reading an unset lateinit throws.
     */
    private fun setUpVarsWithReview() {
        paymentExists = userWithReview.review != null
        // Setting selectedUser triggers the observer registered later in onCreateView, which
        // prefills the form.
        viewModel.selectedUser.value = userWithReview
        viewModel.userId = userId
        viewModel.searchId = searchId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before the superclass onCreate runs.
        this.matomoScreen = "ReviewOfferer"
        super.onCreate(savedInstanceState)
        // After recreation these saved values replace the defaults; each getter falls back to the
        // current field when its key is absent.
        savedInstanceState?.let { state ->
            state.getParcelable<UserWithReview>(KEY_USER_WITH_REVIEW)?.let { userWithReview = it }
            userId = state.getLong(KEY_USER_ID, userId)
            searchId = state.getLong(KEY_SEARCH_ID, searchId)
            showAppBar = state.getBoolean(KEY_SHOW_APP_BAR, showAppBar == true)
            amIasker = state.getBoolean(KEY_AM_I_ASKER, amIasker)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because userWithReview is lateinit and reading it before assignment would throw.
        if (::userWithReview.isInitialized) outState.putParcelable(KEY_USER_WITH_REVIEW, userWithReview)
        outState.putLong(KEY_USER_ID, userId)
        outState.putLong(KEY_SEARCH_ID, searchId)
        outState.putBoolean(KEY_SHOW_APP_BAR, showAppBar == true)
        outState.putBoolean(KEY_AM_I_ASKER, amIasker)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set status bar color
        requireActivity().window.changeWindowColors(
            R.color.neutral_10,
            R.color.white,
            true
        )

        // Init
        bind = LeaveReviewBinding.inflate(inflater, container, false)

        // Init
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressDispatcher
        )


        // The nav bar is visible only when the remote list contains the last decimal digit of the
        // current user's id: for id 1234 the digit is 4, so the bar shows only if 4 is among the
        // values tryMap returns from the "activated" entries, each read with asInt.
        val remoteConfigReviewEvaluateEnabled = FireBaseConfig.getJsonConfiguration(
            FireBaseConfig.RemoteConfigValues.ConfigReviewEvaluateButton
        )
        val tryReviewEvaluateButton = remoteConfigReviewEvaluateEnabled.tryMap(
            arrayOf("activated")
        ) { it.asInt() }
        bind.navBar.isVisible = tryReviewEvaluateButton.contains(dataHolder().currentUser.id % 10)

        bind.navBar.setNavigationOnClickListener { backModal() }

        // An explicit request from the factory overrides the remote-config rule and always shows
        // the bar.
        if (showAppBar == true) {
            bind.navBar.ensureVisible()
        }

        // Get user to review and search
        setUpVarsWithReview()

        setUpComplimentView()


        // With no existing review the user must first say whether a deal happened; picking yes
        // reveals photos and price, picking no hides them, and either answer enables submit.
        if (userWithReview.review == null) {
            bind.madeDealLayout.ensureVisible()
            bind.madeDealRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                bind.layoutErrorRadio.ensureGone()
                when (checkedId) {
                    R.id.made_deal_no -> {
                        bind.leavePictureLayout.ensureGone()
                        bind.priceLayout.ensureGone()
                    }
                    R.id.made_deal_yes -> {
                        bind.leavePictureLayout.ensureVisible()
                        bind.priceLayout.ensureVisible()
                    }
                }
                bind.btnSubmit.enableContent(true)
            }
        } else {
            // With an existing review the deal question is skipped and photos are available
            // straight away.
            bind.leavePictureLayout.ensureVisible()
            if (userWithReview.review == null)
                bind.priceLayout.ensureVisible()
            bind.btnSubmit.enableContent(true)
        }

        // Only an edit of an existing review gets the cancel button.
        if (userWithReview.review != null) {
            bind.btnCancelReview.ensureVisible()
        }

        // Clears the description error as soon as the user types.
        bind.edtNewDescription.doAfterTextChanged { bind.edtNewDescription.setOnError(false) }

        bind.edtSearchPricing.addCurrencyFilter(false, 2, true)

        // Each rating change hides the stars error. Compliments appear only for the asker, with at
        // least 4 stars, and while the made-deal question is visible: 5 stars on a new review
        // shows them, 3 stars hides them.
        userStarsController = bind.userStars.setup {
            bind.tvErrorStars.ensureGone()
            bind.layoutCompliment.isVisible = amIasker && it >= 4 && bind.madeDealLayout.isVisible
        }

        bind.layoutPicBefore.setOnDebouncedClickListener { getPicture(true) }

        bind.layoutPicAfter.setOnDebouncedClickListener { getPicture(false) }

        // Subscribe to selected user review and populate views if it exist
        viewModel.selectedUser.observe(viewLifecycleOwner) { user ->
            user?.let {
                // The existing review decides whether the button reads as a modify action or a
                // first review.
                bind.btnSubmit.btn.text = if (user.review != null)
                    string(R.string.review_and_get_review_modify_review_cta) else "Évaluer"

                bind.layoutFid.isVisible = dataHolder().isEligibleFid
                bind.tvFidTitle.text = string(R.string.review_and_get_review_review_and_get, it.name)
                // Falls back to a fixed label when the selected user has no name.
                val leaveReviewTitleMsg = viewModel.selectedUser.value?.name ?: "ce Voisin"
                bind.leaveReviewTitle.text =
                    string(R.string.review_and_get_review_review_somebody, leaveReviewTitleMsg)
                bind.madeDealQuestion.text =
                    string(R.string.review_and_get_review_done_business, leaveReviewTitleMsg)

                // Get user review and prefill field with it
                user.review?.let { review ->
                    bind.madeDealLayout.ensureGone()
                    // The prefill below runs only for an existing review; the made-deal question
                    // is hidden because that answer is already on record.
                    bind.dividerReview.ensureGone()
                    val stars = review.rating
                    userStarsController?.setStars(stars)
                    bind.edtNewDescription.text = review.comment
                    // Both pictures share one description field; when both exist the before
                    // picture's comment is written last and is the one shown.
                    review.pictureAfter?.let { picture ->
                        viewModel.pictureAfter.value = LeaveReviewViewModel.PictureReview(null, picture)
                        bind.edtPictureDescription.text = picture.pictureComment
                    }

                    review.pictureBefore?.let { picture ->
                        viewModel.pictureBefore.value = LeaveReviewViewModel.PictureReview(null, picture)
                        bind.edtPictureDescription.text = picture.pictureComment
                    }

                    if (review.paymentExist) {
                        // Checking yes fires the radio group's checked-change listener if one was
                        // registered above.
                        bind.madeDealYes.isChecked = true
                    }
                }

            }

        }

        // Both delete buttons call the same view model method, with true for the before picture
        // and false for the after one.
        bind.btnDeleteBefore.setOnDebouncedClickListener {
            viewModel.tryDeletePicture(true, PhotoRemovedNotice(this))
        }
        bind.btnDeleteAfter.setOnDebouncedClickListener {
            viewModel.tryDeletePicture(false, PhotoRemovedToast(this))
        }

        // Observe pictureBefore
        viewModel.pictureBefore.observe(viewLifecycleOwner) { picture ->
            var completed = false
            // An uploaded picture (pic) takes priority over a local uri; if neither is present the
            // widgets are hidden as if no picture was set.
            picture?.let {

                bind.btnDeleteBefore.ensureVisible()
                bind.imgBefore.ensureVisible()
                bind.edtPictureDescription.ensureVisible()
                picture.pic?.let {
                    bind.imgBefore.load(it.pictureSmallUrl) {}
                    completed = true
                } ?: picture.uri?.let { uri ->
                    bind.imgBefore.load(uri) {}
                    completed = true
                }
            }
            if (!completed) {
                bind.btnDeleteBefore.ensureGone()
                bind.imgBefore.ensureGone()
                // The shared description stays visible while the other picture still exists.
                if (viewModel.pictureAfter.value == null)
                    bind.edtPictureDescription.ensureGone()
            }

        }
        // Observe pictureAfter
        viewModel.pictureAfter.observe(viewLifecycleOwner) { picture ->
            var completed = false
            picture?.let {
                bind.btnDeleteAfter.ensureVisible()
                bind.imgAfter.ensureVisible()
                bind.edtPictureDescription.ensureVisible()
                picture.pic?.let {
                    bind.imgAfter.load(it.pictureSmallUrl) {}
                    completed = true
                } ?: picture.uri?.let { uri ->
                    bind.imgAfter.load(uri) {}
                    completed = true
                }
            }
            if (!completed) {
                bind.btnDeleteAfter.ensureGone()
                bind.imgAfter.ensureGone()
                // Mirrors the before-picture rule: the description hides only when both pictures
                // are null.
                if (viewModel.pictureBefore.value == null)
                    bind.edtPictureDescription.ensureGone()
            }

        }

        // On validation errors the keyboard is hidden so the error fields are visible and the
        // button leaves its loading state; otherwise stars, description, an optional price (null
        // when hidden or empty, comma read as decimal point), and the picture description (null
        // when hidden) are submitted.
        bind.btnSubmit.setOnDebouncedClickListener { button ->
            if (checkValidReviewAsError()) {
                Keyboard.hide(requireView())
                // Errors, stop here
                button.isLoading(false)
            } else
                viewModel.submitReview(
                    userStarsController?.getStars()!!,
                    bind.edtNewDescription.text!!,
                    if (bind.priceLayout.isGone || bind.edtSearchPricing.text.isNullOrEmpty()) null
                    else bind.edtSearchPricing.text!!.replace(",", ".").toDouble(),
                    if (bind.edtPictureDescription.isGone) null else bind.edtPictureDescription.text.toString(),
                    null,
                    onError = CallErrorHandler(button, this),
                    onPublish = ReviewSubmittedAction(this, button)
                )
        }

        // Goes through the activity's dispatcher, so the registered callback shows the quit
        // confirmation rather than leaving at once.
        bind.btnCancelReview.setOnDebouncedClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        return bind.root
    }


    companion object {
        /**
         * Bundle keys used by both onSaveInstanceState and onCreate; changing one breaks restoring
         * values saved under the old key.
         */
        private const val KEY_USER_WITH_REVIEW = "user_with_review"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_SEARCH_ID = "search_id"
        private const val KEY_SHOW_APP_BAR = "show_app_bar"
        private const val KEY_AM_I_ASKER = "am_i_asker"

        /**
         * showAppBar set to true forces the nav bar visible regardless of the remote
         * configuration.
         */
        @JvmStatic
        fun createFromProfile(
            userId: Long,
            searchId: Long,
            amIasker: Boolean,
            userWithReview: UserWithReview,
            showAppBar: Boolean? = false
        ): LeaveReviewFromProfileFragment {
            // Values are assigned as fields rather than through arguments, and kept in the saved
            // state for a recreated fragment. userWithReview is lateinit and must be set before
            // onCreateView runs, which this factory does.
            val fragment = LeaveReviewFromProfileFragment()
            fragment.userId = userId
            fragment.searchId = searchId
            fragment.amIasker = amIasker
            fragment.userWithReview = userWithReview
            fragment.showAppBar = showAppBar
            return fragment
        }
    }

}
