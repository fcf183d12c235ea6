/*
 * Reports through the callback whether, after a scroll, more than six items still lie past the
 * last visible one; a scroll event with no vertical movement reports false.
 */
package talmeno.ilokyou.util.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MessagingScrollListener(private val changeVisibility: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy == 0) {
            changeVisibility.invoke(false)
        } else {
            // Example: with 30 items, a last visible position of 20 gives 26 < 30, so true; a last
            // visible position of 24 gives 30 < 30, so false.
            changeVisibility.invoke((recyclerView.layoutManager!! as LinearLayoutManager).findLastVisibleItemPosition() + 6 < recyclerView.adapter!!.itemCount)

        }
    }
}
