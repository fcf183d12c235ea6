/*
 * Casts a view holder to DataBindingViewHolder to get a typed binding, and runs a callback only
 * while the holder has a valid adapter position.
 */
package talmeno.ilokyou.util.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder

inline fun <reified T: ViewBinding> RecyclerView.ViewHolder.asBinding(): T {
    return (this as DataBindingViewHolder<*>).binding as T
}

fun RecyclerView.ViewHolder.ifHasPosition(then: (position: Int) -> Unit) {
    val position = this.bindingAdapterPosition
    if (position != RecyclerView.NO_POSITION)
        then(position)
}
