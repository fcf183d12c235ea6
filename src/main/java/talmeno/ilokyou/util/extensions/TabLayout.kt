package talmeno.ilokyou.util.extensions

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import talmeno.ilokyou.R

/**
 * Called with the position of each newly selected tab.
 */
fun TabLayout.onTabChanged(onSelected: (position: Int) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

/**
 * Shows a red dot beside the tab's label, with a white outline when bordered.
 */
fun TabLayout.Tab.setPastille(bordered: Boolean) {
    val context = view.context
    val size = context.resources.getDimensionPixelSize(R.dimen.gu_1)
    icon = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, R.color.negative))
        if (bordered) setStroke(3, ContextCompat.getColor(context, R.color.white))
        setSize(size, size)
    }
}

fun TabLayout.Tab.removePastille() {
    icon = null
}
