/*
 * Lists blog comments in a RecyclerView from a list the adapter keeps itself. insertList appends a
 * page and notifies only the new range. addItemAt and deleteItemAt change single rows. upDateList
 * replaces the whole list and redraws everything. Binding fills each row's text and avatar and
 * picks the bubble color by whether the current user wrote the comment. It also wires the more
 * button and long press to moreAction, passing the comment and its position at click time.
 */
package talmeno.ilokyou.fragment.social.comments

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ViewBlogCommentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Comment
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class BlogCommentsAdapter(
    val moreAction: (comment: Comment, indexOf: Int) -> Unit,
    val onProfileClick: (userId: Int) -> Unit,
) : RecyclerView.Adapter<BlogCommentsAdapterViewHolder>() {

    /**
     * After upDateList, this refers to the caller's own list, not a copy.
     */
    private var items = mutableListOf<Comment>()

    fun addItemAt(pos: Int, item: Comment) {
        items.add(pos, item)
        notifyItemInserted(pos)
    }

    fun deleteItemAt(pos: Int) {
        items.removeAt(pos)
        notifyItemRemoved(pos)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Item ids come straight from each comment's id.
     */
    override fun getItemId(position: Int): Long = items[position].id.toLong()

    fun insertList(items: List<Comment>) {
        val size = this.items.size
        this.items.addAll(items)
        // Here items.size is the parameter's size, not the adapter's. With 5 stored comments and 3
        // appended, rows 5 to 7 are announced as inserted.
        notifyItemRangeInserted(size, items.size)
    }

    fun upDateList(items: MutableList<Comment>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BlogCommentsAdapterViewHolder, position: Int) {
        holder.bind.apply {

            items[position].run {

                fun setBackgroundColor() {
                    val bubbleDrawable1: Drawable? = ContextCompat.getDrawable(
                        layoutComment.context, R.drawable.background_rounded_comment_16dp_blue_20
                    )
                    val bubbleDrawable2: Drawable? = ContextCompat.getDrawable(
                        layoutComment.context, R.drawable.background_rounded_comment_16dp_guyabano
                    )
                    // Own comments get the blue bubble and others the guyabano one. If either
                    // drawable fails to load, the row keeps whatever background it had, which may
                    // come from a recycled row.
                    if (bubbleDrawable1 != null && bubbleDrawable2 != null) layoutComment.background =
                        if (userId != dataHolder().currentUser.id) {
                            bubbleDrawable2
                        } else bubbleDrawable1
                }

                fun setupTextViews() {
                    commentTextView.text = content
                    usernameTextView.text = userFirstName
                    dateTextView.text = "\u2022 $dateText"
                }

                fun setProfileInfo() {
                    avatarImageView.load(userAvatar) {
                        avatar()
                    }
                    avatarImageView.setOnDebouncedClickListener {
                        onProfileClick(userId)
                    }
                }

                fun forMoreActions() {
                    // The position is looked up with indexOf when the click happens, so it follows
                    // later inserts and deletions. It is -1 if the comment is no longer in the
                    // list.
                    btnMore.setOnDebouncedClickListener { moreAction(this, items.indexOf(this)) }
                    //Long Clicks
                    layoutComment.setOnLongClickListener { moreAction(this, items.indexOf(this));true }
                }
                setBackgroundColor()
                setupTextViews()
                setProfileInfo()
                forMoreActions()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BlogCommentsAdapterViewHolder = BlogCommentsAdapterViewHolder(
        ViewBlogCommentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )
}
