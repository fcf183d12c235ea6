/*
 * Sets the collapse button's icon to the downward chevron drawable, resolving it through the
 * fragment's root view context.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import androidx.core.content.ContextCompat
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawBinding

internal class AddViewIcon(private val view: FragmentProDevisNewEditRawBinding, private val fragment: ProOrderEditFragment) : () -> Unit {
    override fun invoke() {
        // ContextCompat.getDrawable may return null, in which case the button's image is cleared.
        view.btnCollapse.setImageDrawable(
            ContextCompat.getDrawable(
                fragment.bind.root.context,
                R.drawable.ic_chevron_down_dp16_regular
            )
        )
    }
}
