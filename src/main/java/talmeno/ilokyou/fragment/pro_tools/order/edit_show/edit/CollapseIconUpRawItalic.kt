/*
 * Invoked as a no-argument function, it sets the RawItalic binding's collapse button to the up
 * chevron, resolving the drawable with the edit fragment's root context.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import androidx.core.content.ContextCompat

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawItalicBinding

internal class CollapseIconUpRawItalic(
    private val view: FragmentProDevisNewEditRawItalicBinding,
    private val fragment: ProOrderEditFragment
) : () -> Unit {
    override fun invoke() {
        view.btnCollapse.setImageDrawable(ContextCompat.getDrawable(fragment.bind.root.context, R.drawable.ic_chevron_up_dp16_regular))
    }
}
