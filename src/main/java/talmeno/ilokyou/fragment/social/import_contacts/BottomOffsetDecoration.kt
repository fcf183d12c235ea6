package talmeno.ilokyou.fragment.social.import_contacts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves an empty space of bottomOffset pixels below the last item, so that it can be scrolled
 * clear of what floats over the bottom of the list.
 */
class BottomOffsetDecoration(private val bottomOffset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.set(0, 0, 0, bottomOffset)
        }
    }
}
