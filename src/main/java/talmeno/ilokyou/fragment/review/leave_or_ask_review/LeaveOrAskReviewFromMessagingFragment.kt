/*
 * Shows two review pages in a pager, one to leave a review and one to ask for one, switched by a
 * tab row instead of swiping. Callers build it through create or CreateDest, which set the public
 * fields before any view exists. The lazy page fragments read those fields when first built, so
 * the fields must be set before onCreateView runs. The tab row and the pager mirror each other's
 * selection, and askRating picks the opening page.
 */
package talmeno.ilokyou.fragment.review.leave_or_ask_review

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.LeaveOrAskReviewFragmentBinding
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.review.ask_review.AskReviewFromMessagingFragment
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging.LeaveReviewFromMessagingFragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

class LeaveOrAskReviewFromMessagingFragment: BaseFragment() {

    private lateinit var bind: LeaveOrAskReviewFragmentBinding
    lateinit var userWithReview: UserWithReview
    /**
     * These ids stay -1 unless create or CreateDest sets them.
     */
    var userId = -1L
    var searchId = -1L
    var messagingId = -1L
    var amIAsker = false
    var askRating = false
    var otherReview: UserWithReview.Review? = null

    // The pages are kept; each new view gets a new adapter, as a pager refuses one used before
    private var viewPagerAdapter: ReviewPagerAdapter? = null

    /**
     * Built on first access from the field values at that moment, so later changes to the fields
     * do not reach this page.
     */
    private val leaveFrag by lazy {
        LeaveReviewFromMessagingFragment.createFromMessaging(
            userId,
            searchId,
            messagingId,
            userWithReview,
            amIAsker,
            false
        )
    }

    private val askReview by lazy {
        AskReviewFromMessagingFragment.create(
            messagingId,
            otherReview,
            false,
            amIAsker
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        bind = LeaveOrAskReviewFragmentBinding.inflate(inflater, container, false)

        // After onPause clears the adapter, this builds a new one around the same two lazy page
        // instances: index 0 leaves a review, index 1 asks for one.
        if (viewPagerAdapter == null) viewPagerAdapter = ReviewPagerAdapter(requireActivity(), listOf(leaveFrag, askReview))
        if (bind.viewPager.adapter == null) bind.viewPager.adapter = viewPagerAdapter

        // The tab id is used directly as the page index. The check skips a move when the change
        // came from the page callback below.
        bind.tabsTop.setOnChangeListener { _, id ->
            if (id != bind.viewPager.currentItem) bind.viewPager.setCurrentItem(id, true)
        }

        // Keeps the tab row in step with whichever page the pager lands on.
        bind.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bind.tabsTop.selectItemAt(position)
            }
        })

        // With askRating true, the tabs and pager open on page 1 (ask). Otherwise they open on
        // page 0 (leave). The pager jump is not animated, so the page shows at once.
        bind.tabsTop.selectItemAt(if (askRating) 1 else 0)
        bind.viewPager.setCurrentItem(if (askRating) 1 else 0, false)
        // Swiping is off, so pages change only through the tab row.
        bind.viewPager.isUserInputEnabled = false

        return bind.root
    }

    /**
     * Dropping the adapter here forces the next onCreateView to create a fresh one.
     */
    override fun onPause() {
        viewPagerAdapter = null
        super.onPause()
    }

    companion object {
        @JvmStatic
        fun create(userId: Long, searchId: Long, messagingId: Long, userWithReview: UserWithReview, otherReview: UserWithReview.Review?, askRating: Boolean, amIAsker: Boolean) = LeaveOrAskReviewFromMessagingFragment().apply {
            this.userId = userId
            this.searchId = searchId
            this.messagingId = messagingId
            this.userWithReview = userWithReview
            this.otherReview = otherReview
            this.askRating = askRating
            this.amIAsker = amIAsker
        }

        /**
         * Parcelable destination that carries the same seven arguments and forwards them to create
         * in its parameter order.
         */
        @Parcelize
        class CreateDest(
            val userId: Long,
            val searchId: Long,
            val messagingId: Long,
            val userWithReview: UserWithReview,
            val otherReview: UserWithReview.Review?,
            val askRating: Boolean,
            val amIAsker: Boolean
        ): Destination, Parcelable {
            override val type get() = DestinationType.Fragment
            override fun toFragment() =
                create(userId, searchId, messagingId, userWithReview, otherReview, askRating, amIAsker)
        }
    }
}
