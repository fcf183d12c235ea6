/*
 * Feeds a ViewPager2 from a fixed list of fragments, returning the instance at each position and
 * using the list size as the page count.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class EditPublicProfileViewPager(frag: Fragment, val fragments: List<Fragment>): FragmentStateAdapter(frag) {
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
