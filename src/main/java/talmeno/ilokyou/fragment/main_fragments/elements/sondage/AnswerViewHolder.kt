/*
 * Holds the binding of one poll answer row so a RecyclerView adapter can reuse the row.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.sondage

import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.databinding.NewsfeedSondageAnswerItemBinding

data class AnswerViewHolder(val bind: NewsfeedSondageAnswerItemBinding) :
    RecyclerView.ViewHolder(bind.root)
