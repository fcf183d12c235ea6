/*
 * Swaps the collapse button icon of a small-row binding to the downward chevron when this object
 * is called as a no-argument function.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import androidx.core.content.ContextCompat

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawSmallBinding

internal class CollapseDownSmall(private val view: FragmentProDevisNewEditRawSmallBinding, private val fragment: ProOrderShowFragment) :
    () -> Unit {

    override fun invoke() {
        view.btnCollapse.setImageDrawable(
            ContextCompat.getDrawable(
                fragment.bind.root.context,
                R.drawable.ic_chevron_down_dp16_regular
            )
        )
    }

}
