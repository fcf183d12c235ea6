/*
 * Swaps the collapse button icon of an italic-row binding to the downward chevron when this object
 * is called as a no-argument function.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import androidx.core.content.ContextCompat

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawItalicBinding

internal class CollapseDownItalic(private val view: FragmentProDevisNewEditRawItalicBinding, private val fragment: ProOrderShowFragment) :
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
