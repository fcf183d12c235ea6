/*
 * Shows a bottom sheet of actions for a single comment: the comment's author sees a delete action,
 * and anyone else sees a report-abuse action. The comment and delete callback are set on the
 * instance by create rather than stored in arguments, so a sheet built any other way has no
 * comment and dismisses itself at once. Deletion goes through the activity-scoped view model,
 * which runs the callback and then dismisses only after the request succeeds.
 */
package talmeno.ilokyou.fragment.social.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BlogCommentMoreActionsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Comment
import talmeno.ilokyou.fragment.social.report.ReportDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class BlogCommentsMoreAction : BottomSheetDialogFragment() {

    companion object {
        /**
         * Both values live only in instance fields, so a fragment rebuilt by the system through
         * the no-arg constructor comes back without them and takes the dismiss path in onCreate.
         */
        fun create(comment: Comment, onDeleteComment: () -> Unit) =
            BlogCommentsMoreAction()
                .apply {
                    this.comment = comment
                    this.onDeleteComment = onDeleteComment
                }

        /**
         * Leaves comment unset, so the resulting sheet dismisses itself in onCreate and shows an
         * empty view.
         */
        fun create() = BlogCommentsMoreAction()
    }

    /**
     * Scoped to the host activity, so every sheet shown in that activity shares one instance.
     */
    private val viewModel by activityViewModels<BlogCommentsMoreActionViewModel>()

    private lateinit var comment: Comment

    private lateinit var onDeleteComment: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Nothing to act on without a comment
        if (!this::comment.isInitialized) {
            dismiss()
        }
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView still runs after the dismiss in onCreate and must return a view, so an
        // empty one stands in for the layout.
        if (!this::comment.isInitialized) return View(inflater.context)
        val binding = BlogCommentMoreActionsBinding.inflate(inflater, container, false)
            .apply {
                menuBtnClose.setOnDebouncedClickListener { dismiss() }
                title.text = "Commentaire de ${comment.userFirstName}"

                // This check and the one below are exact opposites: for comment.userId 7 viewed by
                // user 7 only delete shows, and for user 8 only report shows.
                if (dataHolder().currentUser.id != comment.userId) {
                    menuDeleteComment.ensureGone()
                } else {
                    menuDeleteComment.ensureVisible()
                    menuDeleteComment.setOnDebouncedClickListener {
                        // The sheet stays open until the view model reports success, then closes
                        // through the passed dismiss reference.
                        viewModel.deleteComment(comment.id, onDeleteComment, ::dismiss)
                    }
                }

                if (dataHolder().currentUser.id == comment.userId) {
                    menuBlogCommentReportAbuse.ensureGone()
                } else {
                    menuBlogCommentReportAbuse.ensureVisible()
                    menuBlogCommentReportAbuse.setOnDebouncedClickListener {
                        // Navigates in the manager that holds this sheet's parent; with no parent
                        // fragment the call chain yields null, nothing is shown and the sheet
                        // still dismisses.
                        parentFragment?.parentFragmentManager?.replace(
                            ReportDestination(
                                ReportDestination.Type.BLOG_COMMENT,
                                comment.id,
                                comment.userFirstName
                            ).toFragment()
                        )
                        // Unlike dismiss, this does not fail if the fragment state has already
                        // been saved.
                        dismissAllowingStateLoss()
                    }
                }
            }
        return binding.root
    }
}
