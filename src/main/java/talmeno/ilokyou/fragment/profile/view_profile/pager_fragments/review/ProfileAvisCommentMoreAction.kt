/*
 * Bottom sheet that offers to delete a reply to a review, with a title naming the reviewer. create
 * stores the review and the delete callback in plain fields. On an instance built any other way
 * both are null, so the title uses the fallback name and delete only closes the sheet.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ProfileAvisCommentMoreActionBinding
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ProfileAvisCommentMoreAction : BottomSheetDialogFragment() {

    private var review: UserWithReview.Review? = null
    private var onDelete: (() -> Unit)? = null

    companion object{
        fun create(
            review: UserWithReview.Review,
            onDelete:() -> Unit
        ): ProfileAvisCommentMoreAction {
            return ProfileAvisCommentMoreAction().apply {
                this.onDelete = onDelete
                this.review = review
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProfileAvisCommentMoreActionBinding.inflate(inflater, container, false)
        with(binding) {
            // Uses a fixed phrase when the review, the reviewer or the first name is null.
            title.text = "Réponse à l’avis de ${review?.reviewer?.firstName ?: "ce voisins"}"

            menuCommentDelete.setOnDebouncedClickListener {
                onDelete?.invoke()
                // The callback runs before the sheet closes. dismissAllowingStateLoss lets the
                // sheet close even after its state has been saved.
                dismissAllowingStateLoss()
            }

            menuBtnClose.setOnDebouncedClickListener {
                dismiss()
            }
        }
        return binding.root
    }

}
