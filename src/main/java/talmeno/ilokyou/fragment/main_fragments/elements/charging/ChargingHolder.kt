/*
 * Holds a row view and its generated ViewChargingItemBinding for a RecyclerView, adding no
 * behaviour or click handling of its own.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.charging

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ViewChargingItemBinding

@StabilityInferred(parameters = 0)
class ChargingHolder(root: View, val binding: ViewChargingItemBinding) : RecyclerView.ViewHolder(root) {

}
