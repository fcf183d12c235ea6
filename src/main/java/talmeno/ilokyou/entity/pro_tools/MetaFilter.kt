/*
 * Holds a parcelable tree of parent categories and their children, and flattens it into id lists.
 * A parent's own id is included only when it equals -1. Child ids are always eligible.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MetaFilter(val parentList: List<ParentCat>) : Parcelable {
    /**
     * Ignores checked state. For parents (-1 with children 5, 6) and (3 with child 7), the result
     * is [-1, 5, 6, 7].
     */
    fun getFullIdList(): List<Long> {
        val list = mutableListOf<Long>()
        parentList.forEach { parent ->
            if (parent.id == -1L) {
                list.add(parent.id)
            }
            parent.children.forEach {
                list.add(it.id)
            }
        }
        return list
    }

    /**
     * Applies the same rules as getFullIdList but keeps only checked entries. A checked child of
     * an unchecked parent is still included.
     */
    fun getIdList(): List<Long> {
        val list = mutableListOf<Long>()
        parentList.forEach { parent ->
            if (parent.id == -1L && parent.checked) {
                list.add(parent.id)
            }
            parent.children.forEach {
                if (it.checked) {
                    list.add(it.id)
                }
            }
        }
        return list
    }
}
