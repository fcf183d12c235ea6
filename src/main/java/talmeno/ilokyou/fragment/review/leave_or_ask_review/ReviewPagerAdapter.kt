/*
 * Feeds ViewPager2 a fixed list of fragment instances built by the caller. The page count is the
 * list size, and each position indexes straight into that list.
 */
package talmeno.ilokyou.fragment.review.leave_or_ask_review

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ReviewPagerAdapter(act: FragmentActivity, fragments: List<Fragment>)
    : FragmentStateAdapter(act) {

        val fragments: List<Fragment> = fragments

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
