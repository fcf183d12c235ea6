/*
 * Runs the wrapped action for a view only when more than 750 ms of uptime have passed since the
 * last accepted click on that view.
 */
package talmeno.ilokyou.util

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

class DebouncingOnClickListener(private val doClick: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        val previousClickTimestamp = lastClickMap[v]

        val currentTimestamp = SystemClock.uptimeMillis()

        // Clicks at 0, 500 and 800 ms: 0 runs, 500 is skipped (500 is not above 750), and 800
        // runs. A gap of exactly 750 ms is skipped.
        if (previousClickTimestamp == null || (currentTimestamp - previousClickTimestamp.toLong() > 750L)) {
            doClick(v)
            // The time is stored only after doClick returns, so a click whose action throws does
            // not start a debounce window.
            lastClickMap[v] = currentTimestamp
        }
    }

    /**
     * Weak keys let the map drop entries once their views are garbage collected. The map belongs
     * to this listener instance, so separate listeners never share click times.
     */
    private val lastClickMap: WeakHashMap<View, Long> = WeakHashMap()
}
