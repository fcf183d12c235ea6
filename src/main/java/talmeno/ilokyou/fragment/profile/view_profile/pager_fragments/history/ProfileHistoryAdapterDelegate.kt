/*
 * Receives a tap on a clickable history row from the adapter.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.history

interface ProfileHistoryAdapterDelegate {
    fun onItemClick(history: HistoryModel)
}
