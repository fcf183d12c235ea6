/*
 * Holds the bound layout for a FID row, and config shows or hides its divider, showing it when
 * called without an argument.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.av_information

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.MyNetworkFidAvInformationBinding

class MyNetworkFid(
    root: View,
    val binding: MyNetworkFidAvInformationBinding
) : RecyclerView.ViewHolder(root) {

    fun config(
        showDivider: Boolean = true
    ) {
        binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

}
