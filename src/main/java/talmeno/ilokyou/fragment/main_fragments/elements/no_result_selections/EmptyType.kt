/*
 * The four empty-state cases that NoResultSelectionsViewHolder.configure switches on.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections

enum class EmptyType {
    Premier, NoSub, EmptyFilter, EmptyResults
}
