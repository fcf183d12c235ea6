/*
 * Shows a bottom sheet that removes the response to one review, with a confirmation popup before
 * the removal is sent. The review is passed in through create() and kept in a field. The view
 * wires the close button, the title and the delete row, and the delete row opens the popup.
 * Confirming calls the activity-scoped ManageReviewViewModel. On success it empties the review
 * store and refetches from the first page, and on failure it shows an error toast.
 */
package talmeno.ilokyou.fragment.review.manage_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsDeleteReviewBinding
import talmeno.ilokyou.entity.ReviewsModel
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.setOnDebouncedClickListener

class DelReviewBts : BottomSheetDialogFragment() {

    var _bind: BtsDeleteReviewBinding? = null
    /**
     * Throws if read before onCreateView sets _bind or after onDestroy clears it, so use it only
     * while the view exists.
     */
    val bind: BtsDeleteReviewBinding get() = _bind!!
    private lateinit var reviewsModel: ReviewsModel
    /**
     * Scoped to the host activity, so the store reset and refetch after a deletion reach any
     * fragment of that activity that uses this ViewModel.
     */
    internal val viewModel: ManageReviewViewModel by activityViewModels()

    companion object {
        // The review goes into a plain field, not into arguments, so it is gone if the system
        // recreates the fragment; onViewCreated handles that case.
        fun create(reviewsModel: ReviewsModel): DelReviewBts {
            return DelReviewBts().also {
                it.reviewsModel = reviewsModel
            }
        }
    }

    private fun delModal() {
        GenericPopUpDialog().apply {
            setTitle(this@DelReviewBts.getString(R.string.my_reviews_remove_response_modal_remove_cta))
            setMessage(this@DelReviewBts.getString(R.string.my_reviews_remove_response_modal_verification))
            addTextViewButton(
                this@DelReviewBts.getString(R.string.cancel_cta).capitalize(),
                null
            ) {}
            addTextViewButton(
                "SUPPRIMER",
                R.color.negative
            ) {
                // The sheet closes with the popup, so its host is taken while still attached.
                val host = this@DelReviewBts.context
                viewModel.deleteComment(
                    reviewsModel.searchId,
                    reviewsModel.reviewer.id,
                    {
                        viewModel.run {
                            // Clearing the store before fetch(resetPage = true) makes the list
                            // reload from scratch rather than keep showing the removed response.
                            reviewsStore = emptyList()
                            fetch(resetPage = true)
                        }
                    },
                    {
                        // Uses the context captured above, because the sheet may already be
                        // detached when the failure arrives.
                        PimpMyToast(host).error()
                    }
                )
            }
            // When the popup is dismissed, the sheet closes too.
            setOnDismissAllowingStateLoss {
                this@DelReviewBts.dismissAllowingStateLoss()
            }
        }.show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before the dialog is built, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BtsDeleteReviewBinding.inflate(inflater, container, false).also {
        _bind = it
    }.root

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a review, as after recreation, there is nothing to show or delete, so the sheet
        // closes before any binding is touched.
        if (!::reviewsModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        bind.menuBtnClose.setOnDebouncedClickListener(true) {
            dismissAllowingStateLoss()
        }

        bind.title.apply {
            text = "Réponse à l’avis de ${reviewsModel.reviewer.displayName}"
        }

        bind.layoutDeleteReview.setOnDebouncedClickListener(true) {
            delModal()
        }
    }
}
