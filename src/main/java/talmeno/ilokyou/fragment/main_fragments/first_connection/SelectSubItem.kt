/*
 * Pairs a subcategory with a mutable flag that the adapter toggles.
 */
package talmeno.ilokyou.fragment.main_fragments.first_connection

import talmeno.ilokyou.entity.SubCategory

data class SelectSubItem(
    val cat: SubCategory,
    var isSelected: Boolean
)
