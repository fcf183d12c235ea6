/*
 * Holds one comment row's view binding so the adapter can reach its views directly.
 */
package talmeno.ilokyou.fragment.social.comments

import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ViewBlogCommentBinding

class BlogCommentsAdapterViewHolder(val bind: ViewBlogCommentBinding) :
    RecyclerView.ViewHolder(bind.root)
