package talmeno.ilokyou.app.base.viewholder

/**
 * Interface for compare differences between recycler items.
 */
interface DiffableItem<T : DiffableItem<T>> {

    /**
     * Check if two identifiers are the same or not. For instance if compare with two models, this
     * function can return true if the model have a unique id and the item share this id. An
     * example is a database identifier.
     */
    fun isSameAs(item: T): Boolean

    /**
     * Checks if the content of this item is same as the content of the given item. So we won't
     * redraw the view if the contents are the same thing.
     */
    fun hasSameContentsAs(item: T): Boolean

    /**
     * Returns the payload information if this item is changed.
     */
    fun getChangesPayload(item: T): Any? {
        // Defaults to null, so implementers report no change payload unless they override this to
        // describe a partial update of the item.
        return null
    }
}
