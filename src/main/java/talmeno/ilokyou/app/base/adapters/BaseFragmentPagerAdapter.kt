/*
 * Feeds a fixed list of fragment instances to ViewPager2, one page per list entry, with position
 * used directly as the list index.
 */
package talmeno.ilokyou.app.base.adapters

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@StabilityInferred(parameters = 0)
class BaseFragmentPagerAdapter(frag: Fragment, var fragments: List<Fragment>) :
    FragmentStateAdapter(frag) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
