/*
 * Shows a form for rating and commenting on another user after a listing is depublished, with an
 * optional deal answer, price and before and after photos. The companion factory stores the user,
 * search id and mail flag on the instance. On first creation those values are pushed into the
 * activity-scoped LeaveReviewViewModel, whose selectedUser and picture LiveData then decide which
 * sections are shown and what is prefilled. Validation runs on submit and marks each failing
 * section, and only a form without errors reaches viewModel.submitReview. System back, the toolbar
 * and the cancel button all lead to a confirmation dialog that can pop the back stack.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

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
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.R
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
import talmeno.ilokyou.view.viewbinding.InteractiveStarsController
import talmeno.ilokyou.view.viewbinding.setup

@AndroidEntryPoint
class LeaveReviewFromDepublishFragment : Hilt_LeaveReviewFromDepublishFragment() {

    /**
     * Scoped to the host activity, so the picture and selected-user state outlive this fragment's
     * view and are kept across view recreation.
     */
    internal val viewModel: LeaveReviewViewModel by activityViewModels()
    /**
     * Set only by create() and kept in an instance field, not in the arguments bundle;
     * onCreateView reads its review to choose between the new-review and edit-review layouts.
     */
    private var user: UserWithReview? = null
    private lateinit var bind: LeaveReviewBinding
    /**
     * Stays -1 until create() supplies an id; it is copied into viewModel.searchId only on first
     * creation.
     */
    private var searchId: Long = -1
    /**
     * Gates the compliment row: setUpComplimentView builds it only when true, and the star
     * listener shows it only when true.
     */
    private var amIasker = true
    /**
     * Created in onCreateView by bind.userStars.setup and read with !! in validation and submit,
     * so those steps need the view to exist first.
     */
    internal var userStarsController: InteractiveStarsController? = null
    private var fromMail = false

    /**
     * Enabled from the start, so every system back press opens the quit dialog instead of leaving;
     * it is registered against viewLifecycleOwner in onCreateView.
     */
    private val onBackPressDispatcher: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backModal()
            }
        }

    /**
     * Cancel only closes the dialog. Quit removes the back callback, so later back presses are no
     * longer redirected here, and then pops the activity's back stack.
     */
    private fun backModal() {
        val myDialog = GenericPopUpDialog()
        myDialog.title = getString(R.string.quit_cta)
        myDialog.message = getString(R.string.quit_informations_lost)
        myDialog.addTextViewButton(
            getString(R.string.cancel_cta).capitalize(),
            null,
            action = {}
        )

        myDialog.addTextViewButton(
            getString(R.string.quit_cta).uppercase(),
            color = R.color.negative,
            action = {
                onBackPressDispatcher.remove()
                myDialog.activity?.supportFragmentManager?.popBackStack()
            })

        myDialog.show(childFragmentManager)
    }

    /**
     * Returns true when the form has an error. Every check runs, so all failing sections show
     * their messages at once, and the last failing check sets the final scroll position. For
     * example, no stars plus an empty description returns true, shows both errors and scrolls to
     * the top.
     */
    private fun checkValidReviewAsError(): Boolean {
        var errorInForm = false
        // The deal answer is required only while its section is shown, which happens only for a
        // new review.
        if (bind.madeDealLayout.isVisible) {
            val checked = bind.madeDealRadioGroup.checkedRadioButtonId
            if (checked == -1) {
                bind.nestedScrollView14.smoothScrollTo(0, 0)
                bind.layoutErrorRadio.ensureVisible()
                errorInForm = true
            }
        }

        val stars = userStarsController?.getStars()!!
        if (stars == 0) {
            bind.nestedScrollView14.smoothScrollTo(0, 0)
            bind.tvErrorStars.ensureVisible()
            errorInForm = true
        }

        // The price checks form one chain, so at most one price message appears: empty, then
        // unparsable, then below 0, then 1,000,000 or more. Commas become dots first, so 12,50 is
        // read as 12.5.
        if (bind.priceLayout.isVisible && (bind.edtSearchPricing.text.isNullOrEmpty())) {
            val measuredHeight = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(0, measuredHeight)
            bind.edtSearchPricing.onError(string(R.string.field_required))
            errorInForm = true
        } else if (bind.priceLayout.isVisible && !isValidPrice(bind.edtSearchPricing.text?.replace(",", "."))) {
            val measuredHeight = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(0, measuredHeight)
            bind.edtSearchPricing.onError("Veuillez entrer un prix valide.")
            errorInForm = true
        } else if (bind.priceLayout.isVisible && ((bind.edtSearchPricing.text?.replace(
                ",",
                "."
            )?.toDouble() ?: 0.0) < 0
                    )
        ) {
            val measuredHeight = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(0, measuredHeight)
            bind.edtSearchPricing.onError("Le prix minimun est de 0,00€.")
            errorInForm = true
        } else if (bind.priceLayout.isVisible && ((bind.edtSearchPricing.text?.replace(
                ",",
                "."
            )?.toDouble() ?: 0.0) >= 1000000
                    )
        ) {
            val measuredHeight = bind.nestedScrollView14.getChildAt(0).measuredHeight
            bind.nestedScrollView14.smoothScrollTo(0, measuredHeight)
            bind.edtSearchPricing.onError("Le prix maximun est de 999 999,99€.")
            errorInForm = true
        }

        // The error state set here is cleared again by the doAfterTextChanged listener added in
        // onCreateView.
        if (bind.edtNewDescription.text.isNullOrEmpty()) {
            bind.nestedScrollView14.smoothScrollTo(0, 0)
            bind.edtNewDescription.setOnError(true)
            bind.edtNewDescription.setErrorText(string(R.string.min_characters_required))
            errorInForm = true
        }

        return errorInForm
    }

    companion object {
        @JvmStatic
        fun create(user: UserWithReview?, searchId: Long, fromMail: Boolean): LeaveReviewFromDepublishFragment {
            val frag = LeaveReviewFromDepublishFragment()
            frag.user = user
            frag.searchId = searchId
            frag.fromMail = fromMail
            return frag
        }
    }

    /**
     * Opens the photo picker as a child dialog. The picked file becomes a PictureReview with a
     * local uri and no server picture. It is written to the before or after LiveData, whose
     * observers then display it.
     */
    private fun getPicture(isBefore: Boolean) {
        val cm = childFragmentManager.beginTransaction()
        val fr = SelectPhotoDialogFragment()
        fr.onFile = {
            val picture = LeaveReviewViewModel.PictureReview(it, null)
            if (isBefore) {
                viewModel.pictureBefore.value = picture
            } else {
                viewModel.pictureAfter.value = picture
            }
        }
        cm.add(fr, null)
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // where commit would throw.
        cm.commitAllowingStateLoss()
    }

    private fun isValidPrice(priceText: String?): Boolean {
        if (priceText.isNullOrEmpty()) {
            return false
        }

        return try {
            priceText.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "ReviewOfferer"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val window = requireActivity().window
        window.changeWindowColors(R.color.neutral_10, R.color.white, true)
        bind = LeaveReviewBinding.inflate(inflater, container, false)

        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed and
        // added again with the next view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, onBackPressDispatcher
        )

        bind.navBar.setNavigationOnClickListener {
            backModal()
        }

        // Runs only on first creation. After recreation, the activity-scoped view model keeps the
        // earlier searchId and selected user.
        if (savedInstanceState == null) {
            setUpVarsWithDespublish()
        }
        setUpComplimentView()

        // Without an existing review the form is a new one: cancel and the deal question are
        // shown, with yes preselected so the picture and price sections start visible.
        if (user?.review == null) {
            bind.btnCancelReview.ensureVisible()
            bind.btnCancelReview.setOnDebouncedClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            bind.madeDealLayout.ensureVisible()
            bind.madeDealRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                bind.layoutErrorRadio.ensureGone()
                when (checkedId) {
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
            // check() fires the listener set just above, which also enables submit.
            bind.madeDealRadioGroup.check(R.id.made_deal_yes)
        } else {
            // For an existing review the deal question is skipped and the picture section is shown
            // directly.
            bind.leavePictureLayout.ensureVisible()
            if (user?.review == null) {
                bind.priceLayout.ensureVisible()
            }
            bind.btnSubmit.enableContent(true)
        }

        bind.edtNewDescription.doAfterTextChanged {
            bind.edtNewDescription.setOnError(false)
        }

        bind.edtSearchPricing.addCurrencyFilter(false, 2, true)

        // The compliment row shows only for an asker who gives 4 or more stars while the deal
        // question is visible. For a new review, 3 stars hides it and 4 shows it.
        userStarsController = bind.userStars.setup(onStarsChange = {
            bind.tvErrorStars.ensureGone()
            bind.layoutCompliment.isVisible = (amIasker && it >= 4 && bind.madeDealLayout.isVisible)
        })

        bind.layoutPicBefore.setOnDebouncedClickListener {
            getPicture(true)
        }
        bind.layoutPicAfter.setOnDebouncedClickListener {
            getPicture(false)
        }

        // Sets the button label and titles from the selected user. For an existing review it also
        // hides the deal question and prefills the stars, comment, photos and deal answer.
        viewModel.selectedUser.observe(viewLifecycleOwner) {
            it?.let { userWithReview ->
                bind.btnSubmit.btn.text = userWithReview.review?.let {
                    string(R.string.review_and_get_review_modify_review_cta)
                } ?: run { string(R.string.review_and_get_review_review_cta) }
                bind.layoutFid.isVisible = dataHolder().isEligibleFid
                bind.tvFidTitle.text =
                    string(R.string.review_and_get_review_review_and_get, userWithReview.name)
                bind.leaveReviewTitle.text = string(
                    R.string.review_and_get_review_review_somebody,
                    viewModel.selectedUser.value?.name ?: "ce Voisin"
                )
                bind.madeDealQuestion.text = string(
                    R.string.review_and_get_review_done_business,
                    viewModel.selectedUser.value?.name ?: "ce Voisin"
                )
                userWithReview.review?.let { review ->
                    bind.madeDealLayout.ensureGone()
                    bind.dividerReview.ensureGone()
                    val stars = review.rating
                    userStarsController?.setStars(stars)
                    bind.edtNewDescription.setText(review.comment)
                    review.pictureAfter?.let { pic ->
                        viewModel.pictureAfter.value = LeaveReviewViewModel.PictureReview(null, pic)
                        bind.edtPictureDescription.setText(pic.pictureComment)
                    }
                    // Runs after the after-picture block, so when both pictures exist the shared
                    // description field ends up holding the before picture's comment.
                    review.pictureBefore?.let { pic ->
                        viewModel.pictureBefore.value =
                            LeaveReviewViewModel.PictureReview(null, pic)
                        bind.edtPictureDescription.setText(pic.pictureComment)
                    }
                    if (review.paymentExist) {
                        bind.madeDealYes.isChecked = true
                    }
                }
            }
        }

        bind.btnDeleteBefore.setOnDebouncedClickListener {
            viewModel.tryDeletePicture(true, PhotoDeletedToastA(this))
        }
        bind.btnDeleteAfter.setOnDebouncedClickListener {
            viewModel.tryDeletePicture(false, PhotoDeletedToastC(this))
        }


        // A server picture (pic) takes priority over a local uri. When neither is present, the
        // delete button and image are hidden, and the shared description field is hidden only if
        // pictureAfter is also null.
        viewModel.pictureBefore.observe(viewLifecycleOwner) {
            var loadedPicture = false
            it?.let { pictureReview ->
                bind.btnDeleteBefore.ensureVisible()
                bind.imgBefore.ensureVisible()
                bind.edtPictureDescription.ensureVisible()

                pictureReview.pic?.let { pic ->
                    loadedPicture = true
                    bind.imgBefore.load(pic.pictureSmallUrl) {}
                } ?: run {
                    pictureReview.uri?.let { uri ->
                        loadedPicture = true
                        bind.imgBefore.load(uri) {}
                    }
                }
            }

            if (!loadedPicture) {
                bind.btnDeleteBefore.ensureGone()
                bind.imgBefore.ensureGone()
                if (viewModel.pictureAfter.value == null) {
                    bind.edtPictureDescription.ensureGone()
                }
            }
        }
        // Mirrors the before observer, but checks pictureBefore before hiding the shared
        // description field.
        viewModel.pictureAfter.observe(viewLifecycleOwner) {
            var loadedPicture = false
            it?.let { pictureReview ->
                bind.btnDeleteAfter.ensureVisible()
                bind.imgAfter.ensureVisible()
                bind.edtPictureDescription.ensureVisible()

                pictureReview.pic?.let { pic ->
                    loadedPicture = true
                    bind.imgAfter.load(pic.pictureSmallUrl) {}
                } ?: run {
                    pictureReview.uri?.let { uri ->
                        loadedPicture = true
                        bind.imgAfter.load(uri) {}
                    }
                }
            }

            if (!loadedPicture) {
                bind.btnDeleteAfter.ensureGone()
                bind.imgAfter.ensureGone()
                if (viewModel.pictureBefore.value == null) {
                    bind.edtPictureDescription.ensureGone()
                }
            }
        }
        // On a validation error it hides the keyboard, ends the button's loading state and stops.
        // Otherwise it reads the form and hands the values to submitReview.
        bind.btnSubmit.setOnDebouncedClickListener { btn ->
            if (checkValidReviewAsError()) {
                Keyboard.hide(requireView())
                btn.isLoading(false)
                return@setOnDebouncedClickListener
            }

            val stars = userStarsController?.getStars()!!
            val comment = bind.edtNewDescription.text!!
            // Price is null when the price section is gone or the field is empty; otherwise commas
            // become dots, so 9,99 is sent as 9.99.
            val price = bind.edtSearchPricing.text?.let {
                if (bind.priceLayout.isGone || it.isNullOrEmpty()) null
                else it.replace(",", ".").toDouble()
            }
            val pictureComment = bind.edtPictureDescription.text

            viewModel.submitReview(
                rating = stars,
                comment = comment,
                price = price,
                commentPic = if (bind.edtPictureDescription.isGone) null else pictureComment.toString(),
                forcedSearchId = null,
                onPublish = NavigateToValidated(btn, this),
                onError = CallErrorHandler(btn, this)
            )
        }

        return bind.root
    }


    /**
     * Runs on every view creation; disposeComposition drops any earlier composition before the new
     * content is set.
     */
    private fun setUpComplimentView() {
        if (amIasker) {
            bind.composeCompliments.disposeComposition()
            bind.composeCompliments.setContent {
                LazyRow(
                    contentPadding = PaddingValues(start = 16.dp),
                    content = ComplimentListContent(this@LeaveReviewFromDepublishFragment)
                )
            }
        }
    }

    /**
     * Pushes the factory values into the shared view model and sets amIasker to true; the
     * selectedUser observer then fills the form.
     */
    private fun setUpVarsWithDespublish() {
        viewModel.searchId = searchId
        amIasker = true
        viewModel.selectedUser.value = user
    }
}
