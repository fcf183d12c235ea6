/*
 * Shows a two-page ViewPager2, with a leave-review page and an ask-review page, and keeps it in
 * step with a top tab control. createFromProfile sets userId, searchId, userWithReview and the
 * other review before any view exists. The two lazy child fragments read those values the first
 * time onCreateView builds the adapter. Tabs drive the pager, and each page selection is echoed
 * back to the tabs.
 */
package talmeno.ilokyou.fragment.review.leave_or_ask_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.LeaveOrAskReviewFragmentBinding
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.review.ask_review.AskReviewFromProfileFragment
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile.LeaveReviewFromProfileFragment

class LeaveOrAskReviewFromProfileFragment : BaseFragment() {

    private lateinit var bind: LeaveOrAskReviewFragmentBinding

    /**
     * Built once per fragment instance on first access, so userId, searchId and userWithReview
     * must be set before the first onCreateView.
     */
    private val leaveFrag: LeaveReviewFromProfileFragment by lazy {
        LeaveReviewFromProfileFragment
            .createFromProfile(userId, searchId, false, userWithReview)
    }

    private val askReview: AskReviewFromProfileFragment by lazy {
        AskReviewFromProfileFragment.create(otherReview)
    }

    var userId: Long = -1
    var searchId: Long = -1

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which would
     * happen if leaveFrag were built first.
     */
    lateinit var userWithReview: UserWithReview
    private var viewPagerAdapter: ReviewPagerAdapter? = null
    private var otherReview: UserWithReview.Review? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = LeaveOrAskReviewFragmentBinding.inflate(inflater, container, false)

        // After onPause clears the adapter, a new one is built here, but it wraps the same lazy
        // child instances.
        if (viewPagerAdapter == null) {
            viewPagerAdapter =
                ReviewPagerAdapter(requireActivity(), listOf(leaveFrag, askReview))
        }

        // Each onCreateView inflates a fresh binding, so the pager starts with no adapter and gets
        // the current one.
        if (bind.viewPager.adapter == null) {
            bind.viewPager.adapter = viewPagerAdapter
        }

        bind.tabsTop.setOnChangeListener { _, newPosition ->
            if (newPosition != bind.viewPager.currentItem) {
                bind.viewPager.setCurrentItem(newPosition, true)
            }
        }

        bind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bind.tabsTop.selectItemAt(position)
            }
        })

        // Pages are switched only through the tabs, not by swiping
        bind.viewPager.isUserInputEnabled = false

        return bind.root
    }

    override fun onPause() {
        // Clearing the reference makes the next onCreateView build a fresh adapter.
        viewPagerAdapter = null
        super.onPause()
    }

    fun getOtherReview(): UserWithReview.Review? {
        return otherReview
    }

    fun setOtherReview(otherReview: UserWithReview.Review?) {
        this.otherReview = otherReview
    }

    companion object {
        @JvmStatic
        fun createFromProfile(
            userId: Long,
            searchId: Long,
            userWithReview: UserWithReview,
            otherReview: UserWithReview.Review?
        )
                : LeaveOrAskReviewFromProfileFragment {
            return LeaveOrAskReviewFromProfileFragment().also {
                it.userId = userId
                it.searchId = searchId
                it.userWithReview = userWithReview
                it.setOtherReview(otherReview)
            }
        }

    }

}
