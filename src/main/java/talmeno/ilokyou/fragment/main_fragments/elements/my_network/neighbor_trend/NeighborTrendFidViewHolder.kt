/*
 * Holds the binding of a my-network information row; config shows its divider by default and
 * otherwise makes it INVISIBLE, which keeps its layout space.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.neighbor_trend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.MyNetworkFidAvInformationBinding

/**
 * View holder for the my network information item
 */
class NeighborTrendFidViewHolder(
	val binding: MyNetworkFidAvInformationBinding
) : RecyclerView.ViewHolder(binding.root) {
	
	fun config(
		showDivider: Boolean = true,
	) {
		binding.divider.visibility =
			if (showDivider) View.VISIBLE else View.INVISIBLE
		
	}
}
