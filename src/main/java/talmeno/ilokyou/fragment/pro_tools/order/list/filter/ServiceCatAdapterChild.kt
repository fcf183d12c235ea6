/*
 * A view holder for a child category row that keeps its view binding for use when binding.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list.filter

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import talmeno.ilokyou.databinding.FragmentProDevisFilterChildBinding

class ServiceCatAdapterChild(val bind: FragmentProDevisFilterChildBinding) : AbstractExpandableItemViewHolder(bind.root)
