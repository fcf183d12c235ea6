/*
 * Feeds a ViewPager2 with one ChartFragment per ChartFragmentItem, copying the item's values,
 * chart type and calendar into each fragment when it is created.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ChartAdapter(
    act: FragmentActivity,
    var items: List<ChartFragmentItem>
) : FragmentStateAdapter(act) {
    override fun getItemCount(): Int =
        items.size

    /**
     * Ids come from item hashCode, matching containsItem, so equal items share an id and survive
     * list replacement.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        items.map { it.hashCode().toLong() }.contains(itemId)

    override fun createFragment(position: Int): ChartFragment {
        val fragment = ChartFragment.create()
        fragment.apply {
            list = items[position].list
            viewChartType = items[position].typeList
            calendarType = items[position].calendar
        }
        return fragment
    }
}
