/*
 * Supplies ViewPager2 price-list pages, one per entry in selectType, so a list of two types gives
 * two pages.
 */
package talmeno.ilokyou.fragment.info_fragments.price_list

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection

@StabilityInferred(parameters = 0)
class PriceListVpAdapter(frag: Fragment, val selectType: List<Selection.Type>)
    : FragmentStateAdapter(frag) {

    override fun getItemCount(): Int = selectType.size

    override fun createFragment(position: Int): BaseFragment {
        // Pro status is checked on each page creation: Pro users get PriceListFragmentPro, others
        // get PriceListFragmentPart.
        return if (dataHolder().currentUser.pro.isPro()) {
            PriceListFragmentPro().apply {
                // Set before the fragment's view is created, which is when the page reads it.
                type = selectType[position]
            }
        } else {
            PriceListFragmentPart().apply {
                type = selectType[position]
            }
        }
    }
}
