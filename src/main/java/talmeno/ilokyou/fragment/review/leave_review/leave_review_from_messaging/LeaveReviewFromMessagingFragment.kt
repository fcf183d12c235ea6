/*
 * Shows a form for rating and reviewing another user, reached from a conversation or after a
 * payment, and edits an existing review when one is present. Factory methods set the fragment's
 * fields, and onCreate and onSaveInstanceState carry them across recreation. onCreateView writes
 * the user into the activity-scoped LeaveReviewViewModel, then drives the UI from its LiveData.
 * Observers fill the form from an existing review and show or hide the two picture slots.
 * Submission validates the fields locally before handing them to the view model with callbacks
 * that close the screen on success.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.unit.dp
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import java.lang.ref.WeakReference
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.LeaveReviewBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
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
import talmeno.ilokyou.view.AVProgressButton
import talmeno.ilokyou.view.viewbinding.InteractiveStarsController
import talmeno.ilokyou.view.viewbinding.setup

/**
 * The arguments are held in plain fields rather than fragment arguments, so onSaveInstanceState
 * and onCreate must list every field that has to survive recreation.
 */
class LeaveReviewFromMessagingFragment : BaseFragment() {

    private lateinit var bind: LeaveReviewBinding
    internal var fromPayment = false
    /**
     * True exactly when the user passed in already has a review; it is only written, in
     * setUpVarsWithReview.
     */
    private var paymentExists = false
    /**
     * Set only by createFromPayment; it shows the cancel button and pre-selects the "deal made"
     * answer in onCreateView.
     */
    var showCancelButton: Boolean = false
    /**
     * Created in onCreateView; the submit path and checkValidReviewAsError force-unwrap it, so
     * they rely on the view having been created.
     */
    internal var userStarsController: InteractiveStarsController? = null
    lateinit var userWithReview: UserWithReview
    /**
     * -1 is the default when no factory or saved state supplied a value; the value is copied into
     * the view model in setUpVarsWithReview.
     */
    var userId: Long = -1
    var searchId: Long = -1
    var messagingId: Long = -1
    var showAppBar: Boolean = true
    /**
     * Scoped to the activity, so the selected user and picture slots are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    internal val viewModel: LeaveReviewViewModel by activityViewModels()
    /**
     * Gates the compliments row: it is composed only when this is true and shown only for high
     * star ratings. createFromPayment leaves it at its default of true.
     */
    internal var amIasker = true
    /**
     * Created enabled, so from the moment it is registered every back press opens the quit dialog
     * until remove() is called.
     */
    internal val onBackPressDispatcher = BackPressCallback(this)

    /**
     * Receives the URI picked in SelectPhotoDialogFragment; toggleBefore tells addPicture which
     * slot (before or after) to fill.
     */
    class PictureFileListener(
        private val toggleBefore: Boolean,
        parent: LeaveReviewFromMessagingFragment,
    ) : ((Uri?) -> Unit) {
        // The fragment is held weakly, so if it has been collected when the picker answers, the
        // result is dropped.
        private val ref = WeakReference(parent)

        override fun invoke(event: Uri?) {
            // A picker closed without a picture gives null, which keeps the slot as it was.
            event?.let { ref.get()?.viewModel?.addPicture(toggleBefore, it) }
        }
    }

    /**
     * Confirmation dialog for leaving the form; the first button only dismisses it, the second
     * leaves the screen.
     */
    fun backModal() {
        GenericPopUpDialog().apply {
            setTitle(this@LeaveReviewFromMessagingFragment.getString(R.string.quit_cta))
            setMessage(this@LeaveReviewFromMessagingFragment.getString(R.string.quit_informations_lost))
            addTextViewButton(this@LeaveReviewFromMessagingFragment.getString(R.string.cancel_cta).capitalize(), null, {})
            addTextViewButton(
                this@LeaveReviewFromMessagingFragment.getString(R.string.quit_cta).uppercase(),
                R.color.negative,
            ) {
                // The callback is removed before popping so that it no longer intercepts back
                // presses once the user has chosen to quit.
                onBackPressDispatcher.remove()
                activity?.supportFragmentManager?.popBackStack()
            }
        }.show(childFragmentManager)
    }

    /**
     * Restores the fields written by onSaveInstanceState; each getter falls back to the field's
     * current value when its key is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class already sees the screen name during its own
        // creation.
        matomoScreen = "ReviewOfferer"
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { state ->
            state.getParcelable<UserWithReview>(KEY_USER_WITH_REVIEW)?.let { userWithReview = it }
            userId = state.getLong(KEY_USER_ID, userId)
            searchId = state.getLong(KEY_SEARCH_ID, searchId)
            messagingId = state.getLong(KEY_MESSAGING_ID, messagingId)
            showAppBar = state.getBoolean(KEY_SHOW_APP_BAR, showAppBar)
            amIasker = state.getBoolean(KEY_AM_I_ASKER, amIasker)
            showCancelButton = state.getBoolean(KEY_SHOW_CANCEL, showCancelButton)
            fromPayment = state.getBoolean(KEY_FROM_PAYMENT, fromPayment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard avoids reading the lateinit field when it was never set; on restore
        // userWithReview then stays uninitialised.
        if (::userWithReview.isInitialized) outState.putParcelable(KEY_USER_WITH_REVIEW, userWithReview)
        outState.putLong(KEY_USER_ID, userId)
        outState.putLong(KEY_SEARCH_ID, searchId)
        outState.putLong(KEY_MESSAGING_ID, messagingId)
        outState.putBoolean(KEY_SHOW_APP_BAR, showAppBar)
        outState.putBoolean(KEY_AM_I_ASKER, amIasker)
        outState.putBoolean(KEY_SHOW_CANCEL, showCancelButton)
        outState.putBoolean(KEY_FROM_PAYMENT, fromPayment)
    }

    // Asks for confirmation before leaving the review form.
    internal class BackPressCallback(private val frag: LeaveReviewFromMessagingFragment) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            frag.backModal()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Recolours the activity window for this screen each time the view is created.
        requireActivity().window.changeWindowColors(
            statusBarColor = R.color.neutral_10,
            navigationBarColor = R.color.white,
            statusBarIsLight = true,
        )
        bind = LeaveReviewBinding.inflate(inflater, container, false)
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback automatically when this
        // view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressDispatcher,
        )
        // Must run before the observers below, because it seeds selectedUser, which they then
        // render.
        setUpVarsWithReview()
        setUpComplimentView()

        if (!showAppBar) {
            bind.navBar.ensureGone()
        }

        // With no existing review the "did you make a deal" radio group controls the picture and
        // price sections and submit stays disabled until an answer is picked; with a review those
        // sections start enabled.
        if (userWithReview.review == null) {
            bind.madeDealRadioGroup.setOnCheckedChangeListener { _, radioButtonID ->
                bind.layoutErrorRadio.ensureGone()

                // "Yes" shows the picture and price sections; "No" hides both, so the price and
                // picture caption are then left out of the submission.
                when (radioButtonID) {
                    R.id.made_deal_yes -> {
                        bind.leavePictureLayout.ensureVisible()
                        bind.priceLayout.ensureVisible()
                    }
                    R.id.made_deal_no -> {
                        bind.leavePictureLayout.ensureGone()
                        bind.priceLayout.ensureGone()
                    }
                }
                bind.btnSubmit.enableContent(true)
            }

            // On the payment path the answer is pre-set to "yes". Because the listener is already
            // attached, this immediately shows the picture and price sections and enables submit.
            if (showCancelButton) bind.madeDealRadioGroup.check(R.id.made_deal_yes)
        } else {
            bind.leavePictureLayout.ensureVisible()
            if (userWithReview.review == null)
                bind.priceLayout.ensureVisible()
            bind.btnSubmit.enableContent(true)
        }

        bind.btnCancelReview.isVisible = showCancelButton

        // Clears the description error as soon as the user edits the text again.
        bind.edtNewDescription.doAfterTextChanged {
            bind.edtNewDescription.setOnError(false)
        }

        // Two decimals. Commas are converted to dots before parsing.
        bind.edtSearchPricing.addCurrencyFilter(
            digit = 2,
        )

        // Compliments show only for an asker giving 4 or 5 stars while the deal question is
        // visible, e.g. 4 stars gives true, 3 stars gives false.
        userStarsController = bind.userStars.setup { starsSelected ->
            bind.tvErrorStars.ensureGone()
            bind.layoutCompliment.isVisible =
                amIasker && starsSelected >= 4 && bind.madeDealLayout.isVisible
        }

        bind.layoutPicBefore.setOnDebouncedClickListener {
            getPicture(true)
        }

        bind.layoutPicAfter.setOnDebouncedClickListener {
            getPicture(false)
        }

        // Renders whichever user the shared view model holds; a null value leaves the form
        // unchanged.
        viewModel.selectedUser.observe(viewLifecycleOwner) { usr ->
            usr?.let {
                bind.btnSubmit.btn.text = if (usr.review != null)
                    string(R.string.review_and_get_review_modify_review_cta) else
                    string(R.string.review_and_get_review_review_cta)

                // The fidelity section's visibility comes from the global data holder, not from
                // the user.
                bind.layoutFid.isVisible = dataHolder().isEligibleFid
                bind.tvFidTitle.text =
                    string(R.string.review_and_get_review_review_and_get, usr.name)
                // A fixed literal stands in when the selected user has no name.
                val usrName = viewModel.selectedUser.value?.name ?: "ce Voisin"
                bind.leaveReviewTitle.text =
                    string(
                        R.string.review_and_get_review_review_somebody,
                        usrName,
                    )

                bind.madeDealQuestion.text = string(
                    R.string.review_and_get_review_done_business,
                    usrName,
                )


                // Editing mode: hides the deal question, which also removes it from validation,
                // then pre-fills stars, comment and pictures from the stored review.
                usr.review?.let { rev ->
                    bind.madeDealLayout.ensureGone()
                    bind.dividerReview.ensureGone()
                    userStarsController?.setStars(rev.rating)
                    bind.edtNewDescription.setText(rev.comment)

                    // Stored pictures go into the view model's slots with a null URI, so the slot
                    // observers load the server thumbnail instead of a local file.
                    rev.pictureAfter?.let { other ->
                        viewModel.pictureAfter.value = LeaveReviewViewModel.PictureReview(
                            null,
                            other,
                        )
                        bind.edtPictureDescription.setText(other.pictureComment)
                    }

                    rev.pictureBefore?.let { other ->
                        viewModel.pictureBefore.value = LeaveReviewViewModel.PictureReview(
                            null,
                            other,
                        )
                        // Both slots write the same caption field; the before picture is handled
                        // second, so its caption is the one left when both exist.
                        bind.edtPictureDescription.setText(other.pictureComment)
                    }
                    // Checking "yes" triggers the radio listener only when it was attached, which
                    // happens only for users without a review.
                    if (rev.paymentExist) bind.madeDealYes.isChecked = true
                }
            }
        }

        // The view model decides whether a deletion proceeds; the callback then clears the before
        // slot.
        bind.btnDeleteBefore.setOnDebouncedClickListener {
            viewModel.tryDeletePicture(true, DeleteBeforeCallback(this))
        }
        bind.btnDeleteAfter.setOnDebouncedClickListener {
            viewModel.tryDeletePicture(false, DeleteAfterCallback(this))
        }

        // Picture Before
        viewModel.pictureBefore.observe(viewLifecycleOwner) { pic ->
            var visibility = false

            // A non-null slot shows its delete button, its image and the shared caption field.
            pic?.let {
                bind.btnDeleteBefore.ensureVisible()
                bind.imgBefore.ensureVisible()
                bind.edtPictureDescription.ensureVisible()

                // A stored picture is preferred; the local URI is used only when no stored picture
                // is present.
                it.pic?.let {
                    bind.imgBefore.load(it.pictureSmallUrl) {}
                    visibility = true
                } ?: it.uri?.let { uri ->
                    bind.imgBefore.load(uri) {}
                    visibility = true
                }
            }

            // When nothing could be loaded the slot is hidden again.
            if (!visibility) {
                bind.btnDeleteBefore.ensureGone()
                bind.imgBefore.ensureGone()
                // The shared caption hides only when the other slot is empty too, so one remaining
                // picture keeps it visible.
                if (viewModel.pictureAfter.value == null) bind.edtPictureDescription.ensureGone()
            }
        }

        // Picture After
        viewModel.pictureAfter.observe(viewLifecycleOwner) { pic ->
            var visibility = false

            pic?.let {
                bind.btnDeleteAfter.ensureVisible()
                bind.imgAfter.ensureVisible()
                bind.edtPictureDescription.ensureVisible()

                it.pic?.let {
                    bind.imgAfter.load(it.pictureSmallUrl) {}
                    visibility = true
                } ?: it.uri?.let { uri ->
                    bind.imgAfter.load(uri) {}
                    visibility = true
                }
            }

            if (!visibility) {
                bind.btnDeleteAfter.ensureGone()
                bind.imgAfter.ensureGone()
                if (viewModel.pictureBefore.value == null) bind.edtPictureDescription.ensureGone()
            }
        }

        // Validation errors stop here and reset the button's loading state; only a valid form
        // reaches submitReview.
        bind.btnSubmit.setOnDebouncedClickListener { btn ->
            if (checkValidReviewAsError()) {
                Keyboard.hide(requireView())
                btn.isLoading(false)
            } else {
                // Validation has already rejected 0 stars and descriptions shorter than 3
                // characters, so the force-unwraps below find values.
                viewModel.submitReview(
                    userStarsController?.getStars()!!,
                    bind.edtNewDescription.text!!,
                    bind.edtSearchPricing.text.takeIf {
                        // The price is sent only when its section is not gone and the field is
                        // non-empty, after replacing a comma with a dot, e.g. "12,5" becomes 12.5;
                        // otherwise null is sent.
                        !bind.priceLayout.isGone && !it.isNullOrEmpty()
                    }?.replace(",", ".")?.toDouble(),
                    bind.edtPictureDescription.text.toString()
                        .takeIf { !bind.edtPictureDescription.isGone },
                    null,
                    onPublish = SubmitSuccessCallback(btn, this),
                    onError = SubmitFailureCallback(this, btn),
                )
            }
        }

        // Goes through the activity dispatcher, so the registered callback opens the quit dialog
        // instead of leaving directly.
        bind.btnCancelReview.setOnDebouncedClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        return bind.root
    }

    /**
     * Runs after a successful publish: it always stops the button spinner, then closes the screen
     * if the fragment still exists.
     */
    class SubmitSuccessCallback(
        private val btn: AVProgressButton,
        parent: LeaveReviewFromMessagingFragment,
    ) : (() -> Unit) {
        private val ref = WeakReference(parent)

        override fun invoke() {
            btn.isLoading(false)
            ref.get()?.let {
                Keyboard.hide(it.requireView())
                // Removed before popping so the quit dialog does not catch the navigation.
                it.onBackPressDispatcher.remove()
                it.activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * On a failed publish it only hides the keyboard and stops the spinner; the form stays open as
     * entered.
     */
    class SubmitFailureCallback(
        parent: LeaveReviewFromMessagingFragment,
        private val btn: AVProgressButton,
    ) : ((Throwable) -> Unit) {
        private val ref = WeakReference(parent)

        /**
         * Hiding the keyboard needs the view, so it is skipped when the fragment has been
         * collected; the spinner is stopped regardless.
         */
        override fun invoke(event: Throwable) {
            ref.get()?.let { Keyboard.hide(it.requireView()) }
            btn.isLoading(false)
        }
    }

    /**
     * Clearing the picture empties its slot; the shared caption hides once both slots are empty,
     * so it is not submitted.
     */
    class DeleteBeforeCallback(parent: LeaveReviewFromMessagingFragment) : () -> Unit {
        /**
         * Held weakly so that a pending deletion does not keep the fragment reachable; if it is
         * gone, the slot is left as is.
         */
        private val ref = WeakReference(parent)

        override fun invoke() {
            ref.get()?.viewModel?.addPicture(true, null)
        }
    }

    /**
     * Same as DeleteBeforeCallback, but clears the after slot.
     */
    class DeleteAfterCallback(parent: LeaveReviewFromMessagingFragment) : () -> Unit {
        private val ref = WeakReference(parent)

        override fun invoke() {
            ref.get()?.viewModel?.addPicture(false, null)
        }
    }


    /**
     * Returns true when any field is invalid. All checks run, so every error is marked at once.
     * The scroll position is set by the last failing check: a price error scrolls down, but a
     * description error afterwards scrolls back to the top.
     */
    private fun checkValidReviewAsError(): Boolean {
        var error = false
        // The deal answer is required only while its question is visible, which is not the case
        // when editing an existing review.
        if (bind.madeDealLayout.isVisible) {
            if (bind.madeDealRadioGroup.checkedRadioButtonId == -1) {
                error = true
                bind.nestedScrollView14.smoothScrollTo(0, 0)
                bind.layoutErrorRadio.ensureVisible()
            }
        }
        // A rating of 0 means no star was chosen.
        if (userStarsController?.getStars()!! == 0) {
            error = true
            bind.nestedScrollView14.smoothScrollTo(0, 0)
            bind.tvErrorStars.ensureVisible()
        }
        // Only the first failing price rule is reported, in order: empty, unparseable, below 0,
        // then 1,000,000 or more. For example "999999,99" passes, "1000000" fails the maximum, and
        // "abc" fails as invalid.
        if (bind.priceLayout.visibility == View.VISIBLE && bind.edtSearchPricing.text.isNullOrEmpty()) {
            val totalScroll = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(0, totalScroll)
            error = true
            bind.edtSearchPricing.onError(string(R.string.field_required))
        } else if (bind.priceLayout.visibility == View.VISIBLE && !bind.edtSearchPricing.text?.replace(
                ",",
                ".",
            ).isValidPrice()
        ) {
            val totalScroll = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(0, totalScroll)
            error = true
            bind.edtSearchPricing.onError("Veuillez entrer un prix valide.")
        } else if (bind.priceLayout.visibility == View.VISIBLE && (bind.edtSearchPricing.text?.replace(
                ",",
                ".",
            )?.toDouble() ?: 0.00) < 0.00
        ) {
            val totalScroll = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(0, totalScroll)
            error = true
            bind.edtSearchPricing.onError("Le prix minimun est de 0,00€.")
        } else if (bind.priceLayout.visibility == View.VISIBLE && (bind.edtSearchPricing.text?.replace(
                ",",
                ".",
            )?.toDouble() ?: 0.00) >= 1000000.00
        ) {
            val totalScroll = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(0, totalScroll)
            error = true
            bind.edtSearchPricing.onError("Le prix maximun est de 999 999,99€.")
        }
        // Comments with fewer than 3 characters fail; "ok" (2) is rejected, "bon" (3) passes.
        if (bind.edtNewDescription.text!!.length < 3) {
            error = true
            bind.nestedScrollView14.smoothScrollTo(0, 0)
            bind.edtNewDescription.setOnError(true)
            bind.edtNewDescription.setErrorText(string(R.string.min_characters_required))
        }
        return error
    }

    /**
     * Opens the picker as a child dialog; allowStateLoss lets the commit go through even after
     * state has been saved.
     */
    private fun getPicture(isBefore: Boolean) {
        childFragmentManager.commit(allowStateLoss = true) {
            add(SelectPhotoDialogFragment().apply {
                onFile = PictureFileListener(isBefore, this@LeaveReviewFromMessagingFragment)
            }, null)
        }
    }

    private fun String?.isValidPrice(): Boolean {
        if (this.isNullOrEmpty()) return false
        return try {
            this.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Only an asker gets the compliments row; for others the Compose view is left without content.
     */
    private fun setUpComplimentView() {
        if (amIasker) {
            bind.composeCompliments.apply {
                // Disposing first drops any composition left from an earlier view before new
                // content is set.
                disposeComposition()
                setContent {
                    LazyRow(
                        contentPadding = PaddingValues(start = 16.dp),
                        content = ComplimentRowContent(this@LeaveReviewFromMessagingFragment),
                    )
                }
            }
        }
    }

    /**
     * Copies the fragment's fields into the shared view model. userWithReview must already be set
     * by a factory or restored state, or this fails on first access.
     */
    private fun setUpVarsWithReview() {
        paymentExists = userWithReview.review != null
        viewModel.apply {
            selectedUser.value = userWithReview
            userId = this@LeaveReviewFromMessagingFragment.userId
            searchId = this@LeaveReviewFromMessagingFragment.searchId
        }
    }

    /**
     * Bundle keys used only by onSaveInstanceState and onCreate.
     */
    companion object {
        private const val KEY_USER_WITH_REVIEW = "user_with_review"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_SEARCH_ID = "search_id"
        private const val KEY_MESSAGING_ID = "messaging_id"
        private const val KEY_SHOW_APP_BAR = "show_app_bar"
        private const val KEY_AM_I_ASKER = "am_i_asker"
        private const val KEY_SHOW_CANCEL = "show_cancel_button"
        private const val KEY_FROM_PAYMENT = "from_payment"

        /**
         * Entry from a conversation: the caller chooses the asker role, and the cancel button
         * stays hidden.
         */
        @JvmStatic
        fun createFromMessaging(
            userId: Long,
            searchId: Long,
            messagingId: Long,
            userWithReview: UserWithReview,
            amIasker: Boolean,
            showAppBar: Boolean? = true,
        ) =
            LeaveReviewFromMessagingFragment().apply {
                this.userId = userId
                this.searchId = searchId
                this.messagingId = messagingId
                this.userWithReview = userWithReview
                // A null showAppBar is treated like true, so only an explicit false hides the nav
                // bar.
                this.showAppBar = showAppBar ?: true
                this.amIasker = amIasker
            }

        /**
         * Entry after a payment: it shows the cancel button and pre-selects "deal made"; amIasker
         * keeps its default of true.
         */
        @JvmStatic
        fun createFromPayment(
            userId: Long,
            searchId: Long,
            messagingId: Long,
            userWithReview: UserWithReview,
            showAppBar: Boolean? = true,
        ) =
            LeaveReviewFromMessagingFragment().apply {
                this.showCancelButton = true
                this.userId = userId
                this.searchId = searchId
                this.messagingId = messagingId
                this.userWithReview = userWithReview
                this.showAppBar = showAppBar ?: true
                this.fromPayment = true
            }

        /**
         * Parcelable navigation target whose fields mirror createFromMessaging's parameters, so it
         * can be passed around and rebuilt later.
         */
        @Parcelize
        data class CreateFromMessaging(
            val userId: Long,
            val searchId: Long,
            val messagingId: Long,
            val userWithReview: UserWithReview,
            val amIasker: Boolean,
            val showAppBar: Boolean? = true,
        ) : Destination, Parcelable {
            /**
             * Each call builds a new fragment through the factory.
             */
            override fun toFragment(): Fragment =
                createFromMessaging(
                    userId,
                    searchId,
                    messagingId,
                    userWithReview,
                    amIasker,
                    showAppBar,
                )

            override val type: DestinationType
                get() = DestinationType.Fragment
        }
    }
}
