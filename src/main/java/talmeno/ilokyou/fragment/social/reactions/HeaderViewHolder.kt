/*
 * Wraps an inflated reaction row binding so the reactions adapter can hold header rows.
 */
package talmeno.ilokyou.fragment.social.reactions

import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ReactionItemBinding

class HeaderViewHolder(val bind: ReactionItemBinding) : RecyclerView.ViewHolder(bind.root)
