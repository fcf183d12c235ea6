/*
 * Draws a row of short indicator marks under a RecyclerView, one per adapter item. The first
 * visible item is highlighted, and the highlight slides into the next mark as the user scrolls.
 * getItemOffsets reserves a strip of mIndicatorHeight under every child. onDrawOver centers the
 * row horizontally inside the parent, draws every mark in the inactive color, then overlays the
 * active mark. The single Paint is recolored by each draw helper, so the inactive pass must run
 * before the highlight. All sizes are derived from the system display density.
 */
package talmeno.ilokyou.util.recyclerview

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Displays pagination dots below RecyclerViews that use a LinearLayoutManager.
 */
class LinePagerIndicatorDecoration(
    @param:ColorInt val colorActive: Int,
    @param:ColorInt val colorInactive: Int
) : RecyclerView.ItemDecoration() {

    /**
     * 16dp strip in whole pixels (truncated), reserved below each child and used to place the row
     * vertically.
     */
    private val mIndicatorHeight = (DP * 16).toInt()

    /**
     * Combined with the round caps set in init, a 1dp line with an 8dp stroke renders as a rounded
     * mark about 9dp wide and 8dp tall.
     */
    private val mIndicatorStrokeWidth = DP * 8
    private val mIndicatorItemLength = DP * 1

    /**
     * Consecutive marks start mIndicatorItemLength + mIndicatorItemPadding apart, which is 17dp.
     */
    private val mIndicatorItemPadding = DP * 16
    private val mInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val mPaint: Paint

    init {
        mPaint = Paint()
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The bottom offset is set for every child, not only the last one, and it replaces
        // whatever the superclass call wrote into bottom.
        outRect.bottom = mIndicatorHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Requires an adapter; itemCount 0 gives zero width and no marks drawn.
        val adapter = parent.adapter!!
        val itemCount = adapter.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalItemPaddings = mIndicatorItemPadding * Math.max(0, itemCount - 1)
        val totalItemLength = mIndicatorItemLength * itemCount

        // Example at density 2 with 5 items: lengths 5 × 2 = 10px and gaps 4 × 32 = 128px give
        // 138px. On a 1080px parent the row starts at (1080 − 138) / 2 = 471px.
        val indicatorTotalWidth = totalItemLength + totalItemPaddings
        val indicatorStartX: Float = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY: Float = parent.height - mIndicatorHeight / 2f

        // Inactive marks are drawn first so the highlight paints over its slot.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager?
        val activePosition: Int = layoutManager!!.findFirstVisibleItemPosition()
        // With no visible item, only the inactive marks stay on screen.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild: View = layoutManager.findViewByPosition(activePosition)!!
        // While the user swipes forward, the first visible child's left moves from 0 toward
        // −width.
        val left: Int = activeChild.left
        val width: Int = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress: Float = mInterpolator.getInterpolation(left * -1 / width.toFloat())
        // Example: left −540 and width 1080 give a raw value of 0.5, which
        // AccelerateDecelerateInterpolator maps to 0.5. Near the ends the motion is eased, and an
        // aligned child gives 0.
        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount)
    }

    /**
     * Draws itemCount marks left to right in colorInactive, stepping by length plus padding each
     * time.
     */
    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        var indicatorStartXVar = indicatorStartX
        mPaint.color = colorInactive

        // width of item indicator including padding
        val itemWidth: Float = mIndicatorItemLength + mIndicatorItemPadding
        val stopPosition = itemCount
        for (i in 0 until stopPosition) {
            c.drawLine(
                indicatorStartXVar,
                indicatorPosY,
                indicatorStartXVar + mIndicatorItemLength,
                indicatorPosY,
                mPaint
            )
            indicatorStartXVar += itemWidth
        }
    }

    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float,
        itemCount: Int
    ) {
        mPaint.color = colorActive
        val itemWidth: Float = mIndicatorItemLength + mIndicatorItemPadding
        // A progress of exactly 0 means the active child is aligned, so the full mark is drawn in
        // its slot.
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawLine(
                highlightStart,
                indicatorPosY,
                highlightStart + mIndicatorItemLength,
                indicatorPosY,
                mPaint
            )
        } else {
            // The active mark loses partialLength from its left end while the next mark gains the
            // same length from its start. For example, with a 2px mark and progress 0.5, the
            // active mark covers its last 1px and the next covers its first 1px.
            var highlightStart = indicatorStartX + itemWidth * highlightPosition
            // calculate partial highlight
            val partialLength = mIndicatorItemLength * progress

            // draw the cut off highlight
            c.drawLine(
                highlightStart + partialLength, indicatorPosY,
                highlightStart + mIndicatorItemLength, indicatorPosY, mPaint
            )

            // draw the highlight overlapping to the next item as well
            if (highlightPosition < itemCount - 1) {
                // The spillover is drawn only when a following item exists, so the last item's
                // highlight just shrinks.
                highlightStart += itemWidth
                c.drawLine(
                    highlightStart, indicatorPosY,
                    highlightStart + partialLength, indicatorPosY, mPaint
                )
            }
        }
    }

    companion object {
        /**
         * Uses the system resources' density, read once for the class, not the density of the
         * view's own context.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }
}
