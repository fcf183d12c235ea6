/*
 * Serves a fixed list of fragments to a ViewPager2, one page per entry in list order.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProfileViewPager(
    frag: Fragment,
    val fragments: List<Fragment>
): FragmentStateAdapter(frag) {
    override fun getItemCount(): Int = fragments.size
    /**
     * Hands back the stored instance at that position.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
