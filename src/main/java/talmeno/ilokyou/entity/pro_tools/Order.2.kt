package talmeno.ilokyou.entity.pro_tools

fun MetaFilter.setCheckIds(childs: List<Long>){
    this.parentList.forEach {
        // The -1 parent's state comes only from the list, not from its children.
        if (it.id == -1L){
            it.checked = childs.contains(-1L)
            return@forEach
        }
        it.children.forEach { c->
            c.checked = childs.contains(c.id)
        }
        // A parent with no children ends up checked, since containsAll on an empty list is true.
        it.checked = childs.containsAll(it.children.map { c-> c.id })
    }
}
