/*
 * Holds an inflated similar-article row binding so the adapter can reach its views.
 */
package talmeno.ilokyou.fragment.blog

import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ItemSimilarArticleBinding

class SimilarArticleAdapterViewHolder(
    val bind: ItemSimilarArticleBinding
) : RecyclerView.ViewHolder(bind.root)
