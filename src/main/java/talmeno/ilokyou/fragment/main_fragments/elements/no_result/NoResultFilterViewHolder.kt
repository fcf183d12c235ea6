/*
 * A RecyclerView holder that only keeps its MyNetworkEmptyStateFilterBinding reachable and has no
 * logic of its own.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.no_result

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.MyNetworkEmptyStateFilterBinding

class NoResultFilterViewHolder(root: View, val binding: MyNetworkEmptyStateFilterBinding): RecyclerView.ViewHolder(root)
