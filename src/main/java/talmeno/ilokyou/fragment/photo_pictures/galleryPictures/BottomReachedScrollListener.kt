/*
 * Watches a two-span staggered grid as it scrolls, reporting whether position 0 is on screen and
 * calling the load callback near the end of any list of 20 or more items.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal class BottomReachedScrollListener(
    private val onThresholdReached: (() -> Unit),
    private val setIsOnTop: ((Boolean) -> Unit)
) : RecyclerView.OnScrollListener() {

    /**
     * When false, scrolling triggers neither callback.
     */
    var enabled: Boolean = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!enabled) return

        super.onScrolled(recyclerView, dx, dy)

        // The find methods write one position per span, so each array holds two entries for the
        // two columns.
        val firstArray = IntArray(2)
        val lastArray = IntArray(2)
        val first = (recyclerView.layoutManager as StaggeredGridLayoutManager)
            .findFirstVisibleItemPositions(firstArray)
        val last = (recyclerView.layoutManager as StaggeredGridLayoutManager)
            .findLastVisibleItemPositions(lastArray)

        setIsOnTop.invoke(first.contains(0))

        // Load more once the second column comes within the last few items of a long enough list
        if (recyclerView.adapter!!.itemCount > 19 && last[1] > recyclerView.adapter!!.itemCount - 4) {
            // This fires on every scroll event while the condition holds; with 20 items, it fires
            // once last[1] reaches 17.
            onThresholdReached.invoke()
        }
    }
}
