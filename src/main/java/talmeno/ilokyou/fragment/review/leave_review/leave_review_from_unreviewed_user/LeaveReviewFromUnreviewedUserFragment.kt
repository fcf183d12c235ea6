/*
 * Builds the screen where the user reviews another user: a star rating, a text review, and,
 * depending on the flags, a "did you make a deal" question, a price, before/after photos and a
 * compliments row. `create` sets the four flags, which are saved to the state `Bundle` and read
 * back in `onCreate`, so they must be set before `onCreateView` reads them. `onCreateView` wires
 * all listeners and watches the two picture slots of the activity-scoped `LeaveReviewViewModel`.
 * On submit, `checkValidReviewAsError` gates the call, then the price is parsed and everything
 * goes to `viewModel.submitReview`.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.unit.dp
import androidx.core.view.isGone
import androidx.core.view.isVisible
import talmeno.ilokyou.app.base.fragment.BaseFragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.LeaveReviewBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.view.viewbinding.InteractiveStarsController
import talmeno.ilokyou.view.viewbinding.setup

@AndroidEntryPoint
class LeaveReviewFromUnreviewedUserFragment : BaseFragment() {

    /**
     * Assigned in `onCreateView`; any method reading it before the view exists throws.
     */
    private lateinit var bind: LeaveReviewBinding

    /**
     * Scoped to the activity, so the selected user and the picture slots are shared with other
     * fragments of that activity and outlive this view.
     */
    internal val viewModel by activityViewModels<LeaveReviewViewModel>()

    /**
     * Created in `onCreateView`; the `!!` reads elsewhere assume the view has been built.
     */
    private var userStarsController: InteractiveStarsController? = null

    /**
     * When true, the deal question gets no listener, the price field stays hidden and submit is
     * enabled at once.
     */
    var paymentExists = true
    var starsValue = 0
    /**
     * A null value is simply not written to the state, because `Bundle.getLong` cannot return
     * null; `onCreate` restores it only when the key is present.
     */
    var forcedSearchId: Long? = null
    var amIasker = false

    /**
     * Returns true if any check fails. It runs every check instead of stopping at the first, so
     * all error messages show together. Each failure scrolls, and the last failing check sets the
     * final position: a short description scrolls back to the top even after a price error.
     */
    private fun checkValidReviewAsError(): Boolean {
        var error = false
        if (bind.madeDealLayout.visibility == View.VISIBLE) {
            // -1 is what `RadioGroup` reports when no button is checked.
            if (bind.madeDealRadioGroup.checkedRadioButtonId == -1) {
                bind.nestedScrollView14.smoothScrollTo(0, 0)
                ViewUtils.ensureVisible(bind.layoutErrorRadio)
                error = true
            }

        }
        // Zero stars means the user has not rated yet.
        if (userStarsController!!.getStars() == 0) {
            bind.nestedScrollView14.smoothScrollTo(0, 0)
            ViewUtils.ensureVisible(bind.tvErrorStars)
            error = true
        }
        val priceText = bind.edtSearchPricing.text
        // The price branches are exclusive, and only the first match is shown: empty, then
        // unparsable, then negative, then at least 1,000,000. Example: "12,50" becomes "12.50" and
        // parses as 12.5, so it passes; "1000000" fails only the last branch.
        if (bind.priceLayout.visibility == View.VISIBLE && (priceText == null || priceText.isEmpty())) {
            // Scrolling to the height of the scroll view's child brings the bottom of the form
            // into view, where the price field is.
            bind.nestedScrollView14.smoothScrollTo(
                0,
                bind.nestedScrollView14.getChildAt(0).measuredHeight
            )
            bind.edtSearchPricing.onError(string(R.string.field_required))
            error = true
        } else if (bind.priceLayout.visibility == View.VISIBLE && !isValidPrice(priceText?.replace(",", "."))) {
            bind.nestedScrollView14.smoothScrollTo(
                0,
                bind.nestedScrollView14.getChildAt(0).measuredHeight
            )
            bind.edtSearchPricing.onError("Veuillez entrer un prix valide.")
            error = true
        } else if (bind.priceLayout.visibility == View.VISIBLE &&
            (priceText?.replace(",", ".")?.toDouble() ?: 0.0) < 0.0
        ) {
            bind.nestedScrollView14.smoothScrollTo(
                0,
                bind.nestedScrollView14.getChildAt(0).measuredHeight
            )
            bind.edtSearchPricing.onError("Le prix minimun est de 0,00€.")
            error = true
        } else if (bind.priceLayout.visibility == View.VISIBLE &&
            (priceText?.replace(",", ".")?.toDouble() ?: 0.0) >= 1000000.0
        ) {
            bind.nestedScrollView14.smoothScrollTo(
                0,
                bind.nestedScrollView14.getChildAt(0).measuredHeight
            )
            bind.edtSearchPricing.onError("Le prix maximun est de 999 999,99€.")
            error = true
        }
        val descText = bind.edtNewDescription.text
        // Fewer than three characters fails; for example "ok" (length 2) shows the minimum-length
        // error.
        if (descText!!.length < 3) {
            bind.nestedScrollView14.smoothScrollTo(0, 0)
            bind.edtNewDescription.setOnError(true)
            bind.edtNewDescription.setErrorText(string(R.string.min_characters_required))
            error = true
        }
        return error
    }

    /**
     * `before` selects which slot, before or after, the chosen file goes to.
     * `commitAllowingStateLoss` avoids an exception if state was already saved, but then the
     * dialog can be lost on restore.
     */
    private fun getPicture(before: Boolean) {
        childFragmentManager.beginTransaction().run {
            val f = SelectPhotoDialogFragment()
            f.onFile = PictureUriHandler(before, this@LeaveReviewFromUnreviewedUserFragment)
            add(f, null)
            commitAllowingStateLoss()
        }
    }

    private fun isValidPrice(text: String?): Boolean {
        return try {
            if (text != null && text.isNotEmpty()) {
                text.toDouble()
                true
            } else {
                false
            }
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Runs only for the asker. Any earlier composition is disposed before new content is set, so a
     * rebuilt view does not keep the old one.
     */
    private fun setUpComplimentView() {
        if (amIasker) {
            bind.composeCompliments.disposeComposition()
            bind.composeCompliments.setContent {
                LazyRow(
                    contentPadding = PaddingValues(start = 16.dp),
                ) {
                    ComplimentItemsBuilder(this@LeaveReviewFromUnreviewedUserFragment)(this)
                }
            }

        }
    }

    /**
     * Values in the saved state replace the ones set by `create`; each lookup falls back to the
     * current value if its key is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "ReviewOfferer"
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { state ->
            paymentExists = state.getBoolean(KEY_PAYMENT_EXISTS, paymentExists)
            starsValue = state.getInt(KEY_STARS_VALUE, starsValue)
            if (state.containsKey(KEY_FORCED_SEARCH_ID)) {
                forcedSearchId = state.getLong(KEY_FORCED_SEARCH_ID)
            }
            amIasker = state.getBoolean(KEY_AM_I_ASKER, amIasker)
        }
    }

    /**
     * Writes the same keys that `onCreate` reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PAYMENT_EXISTS, paymentExists)
        outState.putInt(KEY_STARS_VALUE, starsValue)
        forcedSearchId?.let { outState.putLong(KEY_FORCED_SEARCH_ID, it) }
        outState.putBoolean(KEY_AM_I_ASKER, amIasker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val window = requireActivity().window
        window.changeWindowColors(R.color.neutral_10, R.color.white, true)

        bind = LeaveReviewBinding.inflate(inflater, container, false)

        setUpComplimentView()

        // Submit starts disabled. Unless a payment exists, it is enabled only after the deal
        // question has been answered.
        ViewUtils.enableContent(bind.btnSubmit, false)

        // Answering "yes" shows the photo and price sections, and "no" hides both. Either answer
        // clears the radio error and enables submit.
        if (!paymentExists) {
            bind.madeDealRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                ViewUtils.ensureGone(bind.layoutErrorRadio)
                when (checkedId) {
                    R.id.made_deal_yes -> {
                        ViewUtils.ensureVisible(bind.leavePictureLayout)
                        ViewUtils.ensureVisible(bind.priceLayout)
                    }
                    R.id.made_deal_no -> {
                        ViewUtils.ensureGone(bind.leavePictureLayout)
                        ViewUtils.ensureGone(bind.priceLayout)
                    }
                }
                ViewUtils.enableContent(bind.btnSubmit, true)
            }
        } else {
            ViewUtils.ensureVisible(bind.leavePictureLayout)
            ViewUtils.ensureGone(bind.priceLayout)
            ViewUtils.enableContent(bind.btnSubmit, true)
        }

        // Typing clears the description error set during validation.
        bind.edtNewDescription.doAfterTextChanged {
            bind.edtNewDescription.setOnError(false)
        }
        bind.edtSearchPricing.addCurrencyFilter(false, 2, true)

        // The callback runs on each star change. The compliments row shows only for the asker,
        // with at least 4 stars, while the deal layout is visible; for example, 3 stars hides it.
        userStarsController = bind.userStars.setup { stars ->
            ViewUtils.ensureGone(bind.tvErrorStars)
            bind.layoutCompliment.isVisible =
                amIasker && stars >= 4 && bind.madeDealLayout.isVisible
        }
        // The same visibility rule is applied directly to the restored star count, so the row is
        // correct before any star change.
        userStarsController!!.setStars(starsValue)
        bind.layoutCompliment.isVisible =
            (amIasker && starsValue >= 4 && bind.madeDealLayout.isVisible)

        bind.layoutPicBefore.setOnDebouncedClickListener {
            getPicture(true)
        }

        bind.layoutPicAfter.setOnDebouncedClickListener {
            getPicture(false)
        }

        bind.btnSubmit.btn.text = string(R.string.review_and_get_review_review_cta)

        // Falls back to a fixed name when the view model has no selected user.
        bind.leaveReviewTitle.text = string(
            R.string.review_and_get_review_review_somebody,
            viewModel.selectedUser.value?.name ?: "ce voisins"
        )
        bind.madeDealQuestion.text = string(
            R.string.review_and_get_review_done_business,
            viewModel.selectedUser.value?.name ?: "ce voisins"
        )
        bind.layoutFid.visibility = when (dataHolder().isEligibleFid) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        bind.tvFidTitle.text = string(
            R.string.review_and_get_review_review_and_get,
            viewModel.selectedUser.value?.name ?: "ce voisins"
        )

        bind.btnDeleteBefore.setOnDebouncedClickListener {
            viewModel.tryDeletePicture(true, RemovePictureToastA(this))
        }

        bind.btnDeleteAfter.setOnDebouncedClickListener {
            viewModel.tryDeletePicture(false, RemovePictureToastB(this))
        }

        // Both slots go through `tryDeletePicture` with empty callbacks before the observers below
        // are attached, so no toast follows.
        viewModel.tryDeletePicture(true) { }
        viewModel.tryDeletePicture(false) { }

        // A stored picture's small URL takes precedence over a local URI. If the value is null, or
        // has neither, the delete button and preview are hidden. The photo description field is
        // shared by both slots, so it is hidden only when the after slot is null too.
        viewModel.pictureBefore.observe(viewLifecycleOwner) {
            var hasFile = false

            if (it != null) {
                // try show preview of stored file
                ViewUtils.ensureVisible(bind.btnDeleteBefore)
                ViewUtils.ensureVisible(bind.imgBefore)
                ViewUtils.ensureVisible(bind.edtPictureDescription)
                val storedPicture = it.pic
                if (storedPicture != null) {
                    bind.imgBefore.load(storedPicture.pictureSmallUrl) { }
                    hasFile = true
                } else {
                    val localPreview = it.uri
                    if (localPreview != null) {
                        bind.imgBefore.load(localPreview) { }
                        hasFile = true
                    }
                }
            }
            if (!hasFile) {
                ViewUtils.ensureGone(bind.btnDeleteBefore)
                ViewUtils.ensureGone(bind.imgBefore)

                if (viewModel.pictureAfter.value == null) {
                    ViewUtils.ensureGone(bind.edtPictureDescription)
                }

            }

        }

        // Mirrors the before-slot observer; the shared description is hidden only when the before
        // slot is null too.
        viewModel.pictureAfter.observe(viewLifecycleOwner) {
            var hasFile = false

            if (it != null) {
                ViewUtils.ensureVisible(bind.btnDeleteAfter)
                ViewUtils.ensureVisible(bind.imgAfter)
                ViewUtils.ensureVisible(bind.edtPictureDescription)
                val storedPicture = it.pic
                if (storedPicture != null) {
                    bind.imgAfter.load(storedPicture.pictureSmallUrl) { }
                    hasFile = true
                } else {
                    val localPreview = it.uri
                    if (localPreview != null) {
                        bind.imgAfter.load(localPreview) { }
                        hasFile = true
                    }
                }
            }
            if (!hasFile) {
                ViewUtils.ensureGone(bind.btnDeleteAfter)
                ViewUtils.ensureGone(bind.imgAfter)

                if (viewModel.pictureBefore.value == null) {
                    ViewUtils.ensureGone(bind.edtPictureDescription)
                }
            }

        }

        // On a failed check, the keyboard is hidden, `isLoading(false)` is called on `ld` and
        // nothing is sent.
        bind.btnSubmit.setOnDebouncedClickListener { ld ->
            if (checkValidReviewAsError()) {
                Keyboard.hide(requireView())
                ld.isLoading(false)
                return@setOnDebouncedClickListener
            }

            val stars = userStarsController!!.getStars()
            val descText = bind.edtNewDescription.text!!

            val priceText = bind.edtSearchPricing.text
            // The price is null when its section is hidden or the field is empty. Otherwise the
            // comma becomes a dot before parsing; for example, "999,99" becomes 999.99.
            val price: Double? = if (bind.priceLayout.isGone || priceText == null || priceText.isEmpty()) {
                null
            } else {
                priceText.replace(",", ".").toDouble()
            }
            val pictureDesc = bind.edtPictureDescription.text

            // The photo description is sent only while its field is visible, which happens once a
            // slot holds a picture. Errors are passed to `CallErrorHandler` with `ld`, and success
            // to `PopBackStackAction`.
            viewModel.submitReview(
                stars,
                descText,
                price, if (bind.edtPictureDescription.isGone.not()) {
                    pictureDesc.toString()
                } else null,
                forcedSearchId,
                onError = CallErrorHandler(ld, this),
                onPublish = PopBackStackAction(this)
            )
        }
        return bind.root
    }

    companion object {
        private const val KEY_PAYMENT_EXISTS = "leave_review_payment_exists"
        private const val KEY_STARS_VALUE = "leave_review_stars_value"
        private const val KEY_FORCED_SEARCH_ID = "leave_review_forced_search_id"
        private const val KEY_AM_I_ASKER = "leave_review_am_i_asker"

        /**
         * `isOfferer` is stored as `amIasker`, which controls the compliments row.
         */
        @JvmStatic
        fun create(
            paymentExists: Boolean,
            stars: Int,
            isOfferer: Boolean,
            forcedSearchId: Long?
        ): LeaveReviewFromUnreviewedUserFragment {
            return LeaveReviewFromUnreviewedUserFragment().apply {
                this.paymentExists = paymentExists
                starsValue = stars
                this.forcedSearchId = forcedSearchId
                amIasker = isOfferer
            }
        }
    }
}
