/*
 * Checks each scroll event on a RecyclerView with a LinearLayoutManager. It reports whether
 * position 0 is the first visible item, and calls onThresholdReached when the last visible
 * position is within bottomAlertPos of the end. Both checks are skipped while the adapter holds no
 * more than supposedMinSize items.
 */
package talmeno.ilokyou.util.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollListener(
    private val onThresholdReached: () -> Unit,
    private val setIsOnTop: (Boolean) -> Unit = {},
    private val bottomAlertPos: Int =  2,
    private val supposedMinSize: Int = 0
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // This early return also skips setIsOnTop, so the top state is not reported for short
        // lists.
        if (recyclerView.adapter!!.itemCount <= supposedMinSize) return
        val firstPos: Int = (recyclerView.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastPos: Int = (recyclerView.layoutManager!! as LinearLayoutManager).findLastVisibleItemPosition()

        setIsOnTop.invoke(firstPos == 0)
        // Example: with 20 items and bottomAlertPos 2, the callback runs once lastPos > 18, that
        // is, when position 19 is visible. It runs again on every further scroll event while that
        // holds.
        if (lastPos > recyclerView.adapter!!.itemCount -  bottomAlertPos) {
            onThresholdReached.invoke()
        }
    }
}
