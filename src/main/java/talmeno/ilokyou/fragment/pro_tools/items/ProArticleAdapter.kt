/*
 * Lists articles in a swipeable RecyclerView with a word search and a swipe-to-reveal delete
 * control. items holds the full list given to updateItem, and finalItems holds what is shown.
 * filterItems rebuilds finalItems from items, and every bind, id lookup and swipe action reads
 * finalItems by position. A left swipe pins a row open by setting its article's open flag, and
 * onBindViewHolder turns that flag back into a slide offset, so the row stays open after
 * rebinding. Taps, deletes and empty results go to the nullable callbacks, which do nothing while
 * null.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProArticleItemBinding
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.removeAccents

@SuppressLint("NotifyDataSetChanged")
class ProArticleAdapter: RecyclerView.Adapter<ArticleItemViewHolder>(),
    SwipeableItemAdapter<ArticleItemViewHolder> {

    var items: MutableList<Article> = mutableListOf()
    var finalItems = mutableListOf<Article>()

    var ondelete: ((Int, Long) -> Unit)? = null
    var onUpdate: ((Int) -> Unit)? = null
    var onEmpty: ((Boolean) -> Unit)? = null

    /**
     * Checks a touch point against the view's frame shifted by its current translation, with
     * inclusive bounds. The translation is rounded to a whole pixel first: a translationX of 10.6
     * adds 11 to both left and right.
     */
    private fun hitTest(v: View, x: Int, y: Int): Boolean {
        val tx = (v.translationX + 0.5f).toInt()
        val ty = (v.translationY + 0.5f).toInt()
        val left = v.left + tx
        val right = v.right + tx
        val top = v.top + ty
        val bottom = v.bottom + ty

        return x in left..right && y in top..bottom
    }

    /**
     * Every space-separated word must appear in the title, ignoring accents and case: "tarte
     * pomme" keeps "Tarte aux pommes" but drops "Tarte citron". An empty query splits into one
     * empty word, which every title contains, so all items are kept.
     */
    fun filterItems(edt: String?) {
        val searchText =  edt.toString()
        val resultItem = items.filter { model ->
            model.title.removeAccents().contains(
                searchText.removeAccents(),
                true
            )
        }.toMutableList()
        finalItems = resultItem

        val searchArray = searchText.trim().split(" ")
        val result = arrayListOf<Article>()
        result.addAll(items)

        // Each pass narrows result to the titles that match one more word, so a title must match
        // all the words.
        for (i in searchArray) {
            val tempResult = arrayListOf<Article>()
            for (item in result) {
                if (item.title.removeAccents().contains(i.removeAccents(), true)) {
                    tempResult.add(item)
                }
            }
            result.clear()
            result.addAll(tempResult)
        }
        // Matches are sorted alphabetically by title, and onEmpty then gets true when nothing
        // matched.
        if (result.size > 1) result.sortBy { it.title }
        finalItems = result
        onEmpty?.invoke(result.size == 0)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Sends true only when the filter has emptied a non-empty source, so an article list that
        // has no data does not show the no-result state.
        onEmpty?.invoke(finalItems.isEmpty() && items.isNotEmpty())
        return finalItems.size
    }

    override fun getItemId(position: Int): Long {
        return finalItems[position].id
    }

    /**
     * Clears any active filter, because both lists get new copies of the incoming data.
     */
    fun updateItem(items: List<Article>) {
        this.items = items.toMutableList()
        finalItems = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ArticleItemViewHolder, position: Int) = with(holder.bind) {
        val model = finalItems[position]
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL. An article with id -2 is drawn bold
        // and shown as a quoted "Créer" entry for its title.
        tvName.setTypeface(Typeface.create(tvName.typeface, if (model.id == -2L) 1 else 0))
        tvName.text =  if(model.id == -2L) "Créer \"${model.title}\"" else model.title
        // px is both the left swipe limit and the offset of a pinned row, so an open row sits
        // exactly as far left as it can be dragged.
        val px = dimenPx(R.dimen.gu_11).toFloat()

        layoutTop.setOnDebouncedClickListener {
            onUpdate?.invoke(position)
        }

        // The loader is hidden on every bind so a recycled row does not keep a spinner left from
        // an earlier delete tap.
        loader.ensureGone()
        layoutDelete.setOnDebouncedClickListener {
            loader.ensureVisible()
            ondelete?.invoke(position, model.id)
        }

        holder.setProportionalSwipeAmountModeEnabled(false)
        // A negative amount means leftward, and a right limit of 0 stops the row from moving
        // right.
        holder.setMaxLeftSwipeAmount(-px)
        holder.setMaxRightSwipeAmount(0f)

        // set swiping properties
        holder.setSwipeItemHorizontalSlideAmount(if (model.open) -px else 0f)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleItemViewHolder {
        return ArticleItemViewHolder(
            FragmentProArticleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onGetSwipeReactionType(
        holder: ArticleItemViewHolder,
        position: Int,
        x: Int,
        y: Int
    ): Int {
        // swipe only when the touch is inside the visible container
        return if (hitTest(holder.swipeableContainerView, x, y)) {
            SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H
        } else { SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY }
    }

    override fun onSetSwipeBackground(holder: ArticleItemViewHolder, position: Int, type: Int) {
        // The back layout is hidden while the swipe background is neutral and shown for every
        // other background type.
        if (type == SwipeableItemConstants.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND) holder.bind.layoutBack.ensureGone()
        else holder.bind.layoutBack.ensureVisible()
    }

    override fun onSwipeItem(
        holder: ArticleItemViewHolder,
        position: Int,
        result: Int
    ): SwipeResultAction? {
        // Each non-cancel result returns an action that first moves the row to the swiped side and
        // then updates the open flag of the article in finalItems. notifyItemChanged then rebinds
        // the row, so onBindViewHolder applies the matching slide offset. NO_POSITION returns
        // null, so nothing runs for a detached row.
        return when (result) {
            // canceled --- do nothing
            SwipeableItemConstants.RESULT_CANCELED -> null

            // swipe left --- pin
            SwipeableItemConstants.RESULT_SWIPED_LEFT -> if (position == RecyclerView.NO_POSITION) null else {
                object : SwipeResultActionMoveToSwipedDirection()  {
                    private var mSetPinned = false

                    override fun onPerformAction() {
                        super.onPerformAction()
                        val model = finalItems[position]

                        // Only a closed row is changed, so a second left swipe causes no extra
                        // rebind.
                        if (!model.open) {
                            model.open = true
                            notifyItemChanged(position)
                            mSetPinned = true
                        }
                    }
                }
            }

            // swipe right --- unpin
            SwipeableItemConstants.RESULT_SWIPED_RIGHT -> {
                // A right swipe, like any other result below, closes the row if it was open and
                // leaves a closed row alone.
                if (position != RecyclerView.NO_POSITION) {
                    object : SwipeResultActionMoveToSwipedDirection() {
                        override fun onPerformAction() {
                            super.onPerformAction()
                            val model = finalItems[position]
                            if (model.open) {
                                model.open = false
                                notifyItemChanged(position)
                            }

                        }
                    }
                } else { null }
            }

            // other --- unpin
            else -> {
                if (position != RecyclerView.NO_POSITION) {
                    object : SwipeResultActionMoveToSwipedDirection() {
                        override fun onPerformAction() {
                            super.onPerformAction()
                            val model = finalItems[position]

                            if (model.open) {
                                model.open = false
                                notifyItemChanged(position)
                            }
                        }
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * Rebinds every row when a swipe begins, so each visible row reapplies the slide offset from
     * its article's open flag.
     */
    override fun onSwipeItemStarted(holder: ArticleItemViewHolder, position: Int) {
        notifyDataSetChanged()
    }
}
