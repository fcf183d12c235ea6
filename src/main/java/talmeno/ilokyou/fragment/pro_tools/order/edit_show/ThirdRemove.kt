package talmeno.ilokyou.fragment.pro_tools.order.edit_show

//Removes the file at pos from the adapter and notifies the update listener
internal class ThirdRemove(val adapter: ProOrdersNewFilesAdapter, val pos: Int): Function0<Unit>{
    override fun invoke() {
        // pos is fixed at construction and must still be a valid index.
        adapter.items.removeAt(pos)
        adapter.onUpdate?.invoke(true)
        adapter.notifyDataSetChanged()
    }
}
