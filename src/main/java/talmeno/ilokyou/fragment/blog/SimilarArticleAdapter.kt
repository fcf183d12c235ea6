/*
 * Shows similar articles as rows with a title and an image, and reports a tapped row through the
 * article's refId. updateItem swaps in a new list and redraws every row. onCreateViewHolder
 * inflates the row binding that onBindViewHolder fills.
 */
package talmeno.ilokyou.fragment.blog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ItemSimilarArticleBinding
import talmeno.ilokyou.entity.newsfeed_items.SimilarArticle
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder
import talmeno.ilokyou.util.extensions.load

class SimilarArticleAdapter(
    var onSimilarArticleClick: (articleId: Long) -> Unit
) : RecyclerView.Adapter<SimilarArticleAdapterViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until updateItem is called.
     */
    private var items: List<SimilarArticle> = mutableListOf()

    override fun getItemCount(): Int = items.size

    fun updateItem(items: List<SimilarArticle>) {
        this.items = items
        // The list is replaced without diffing, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SimilarArticleAdapterViewHolder, position: Int) {
        val bind = holder.bind
        val article = items[position]
        // The listener is set again on each bind, so a recycled row reports the article it now
        // shows. The !! throws on tap if refId is null.
        holder.itemView.setOnClickListener {
            onSimilarArticleClick(article.refId!!)
        }
        bind.tvArticleTitle.text = article.title
        // Uses the placeholder while loading and on error, and rounds all corners by gu_1.
        bind.ivArticleImage.load(article.pictureUrl) {
            errorAndPlaceHolder(R.drawable.ic_picture_place_holder)
            centerCrop = true
            cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.ALL)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimilarArticleAdapterViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = ItemSimilarArticleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SimilarArticleAdapterViewHolder(binding)
    }

}
