/*
 * Sets a price row's collapse button to the downward chevron, using the fragment's root view
 * context to resolve the drawable.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import androidx.core.content.ContextCompat
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawBinding

internal class ProOrderShowFragmentUpdatePrice1ViewToAdd1(val view: FragmentProDevisNewEditRawBinding, val f: ProOrderShowFragment) : () -> Unit {
  override fun invoke() {
    // ContextCompat.getDrawable can return null, and passing null to setImageDrawable clears the
    // button image.
    view.btnCollapse.setImageDrawable(
      ContextCompat.getDrawable(
        f.bind.root.context,
        R.drawable.ic_chevron_down_dp16_regular))
  }
}
