/*
 * A view holder for a parent category row that keeps its view binding, including the checkbox and
 * chevron.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list.filter

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import talmeno.ilokyou.databinding.FragmentProDevisFilterParentBinding

class ServiceCatAdapterGroup(val bind: FragmentProDevisFilterParentBinding) : AbstractExpandableItemViewHolder(bind.root)
