/*
 * Holds the client row binding so its views are reached directly.
 */
package talmeno.ilokyou.adapter

import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.FragmentProClientsItemBinding

class ClientItemViewHolder(val bind: FragmentProClientsItemBinding) : RecyclerView.ViewHolder(bind.root)
