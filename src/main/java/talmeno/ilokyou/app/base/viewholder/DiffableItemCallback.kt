/*
 * DiffUtil asks these three questions item by item, and each answer is delegated to the old item,
 * given the new one.
 */
package talmeno.ilokyou.app.base.viewholder

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares list items through their [DiffableItem] methods.
 */
class DiffableItemCallback<T : DiffableItem<T>> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.isSameAs(newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.hasSameContentsAs(newItem)

    override fun getChangePayload(oldItem: T, newItem: T): Any? = oldItem.getChangesPayload(newItem)
}
