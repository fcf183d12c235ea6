/*
 * Shows a vertical list of search relations handed in at creation and, when one is selected, asks
 * the view model for that messaging channel's data. From that data it builds a UserWithReview and
 * replaces the current screen with the review fragment, keeping this list on the back stack. The
 * relation list, search id and mail flag are set only by create, which destination also uses.
 * onCreateView sets the adapter's selection callback before attaching the adapter and loading
 * items, because a single item selects itself as soon as it is bound.
 */
package talmeno.ilokyou.fragment.search.depublished_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.databinding.DepublishSelectUserToReviewFragmentBinding
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.searches.SearchRelation
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish.LeaveReviewFromDepublishFragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class DepublishSelectUserToReviewFragment : Hilt_DepublishSelectUserToReviewFragment() {
    private lateinit var bind: DepublishSelectUserToReviewFragmentBinding
    /**
     * Null when create received null, in which case the adapter keeps its empty list.
     */
    private var users: List<SearchRelation>? = null
    private val adapter by lazy { UserToReviewAdapter() }
    private val viewModel: DepublishReasonViewModel by viewModels()
    /**
     * Stays -1 unless create sets it, and is passed on unchanged to the review fragment.
     */
    var searchId = -1L
    var fromMail = false


    companion object {
        @JvmStatic
        fun create(searchId: Long, answerersUsers: List<SearchRelation>?, fromMail: Boolean): DepublishSelectUserToReviewFragment {
            return DepublishSelectUserToReviewFragment().apply {
                users = answerersUsers
                this.searchId = searchId
                this.fromMail = fromMail
            }
        }

        @JvmStatic
        fun destination(searchId: Long, answerersUsers: List<SearchRelation>?, fromMail: Boolean) = object : Destination {
            override fun toFragment() = create(searchId, answerersUsers, fromMail)
            override val type = DestinationType.Fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = DepublishSelectUserToReviewFragmentBinding.inflate(inflater, container, false)
        // Receives the relation's messaging channel id, or -1 when the relation has none, as the
        // adapter maps it.
        adapter.onSelectUser = { selectedChannelId ->
            viewModel.fetchActionsData(selectedChannelId) { chan ->
                val user = UserWithReview(chan.recipientId, chan.recipientDisplayName, chan.reviewSend)
                // Adding to the back stack lets the back action return to this selection list.
                parentFragmentManager.replace(
                    LeaveReviewFromDepublishFragment.create(user, searchId, fromMail), addToBackStack = true)
            }
        }
        bind.rvUsers.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@DepublishSelectUserToReviewFragment.adapter
        }
        // Runs after the callback is set, so a lone relation that auto-selects on bind already
        // leads to navigation.
        users?.let(adapter::updateItem)
        return bind.root
    }
}
