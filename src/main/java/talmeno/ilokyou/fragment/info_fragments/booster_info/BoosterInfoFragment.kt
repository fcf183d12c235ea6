package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.core.widget.NestedScrollView

/**
 * Scrolls to the first child's full height, so the view must hold a child.
 */
private fun NestedScrollView.smoothScrollToBottom() = this.smoothScrollTo(0, getChildAt(0).height)
