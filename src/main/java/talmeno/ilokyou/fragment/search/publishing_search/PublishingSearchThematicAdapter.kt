/*
 * Shows thematic cards in a RecyclerView list, diffed with DiffableItemCallback when a new list is
 * submitted. Each row inflates the publishing search item binding and shows the card's picture and
 * title. A tap reports the card's id through onClick.
 */
package talmeno.ilokyou.fragment.search.publishing_search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.app.base.viewholder.DiffableItemCallback
import talmeno.ilokyou.databinding.PublishingSearchMdvItemBinding
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class PublishingSearchThematicAdapter : ListAdapter<ThematicCard, RecyclerView.ViewHolder>(
    DiffableItemCallback()
) {
    /**
     * Defaults to a no-op. The click lambda reads this property when tapped, so assigning it after
     * rows are bound still takes effect.
     */
    var onClick: (thematicId: Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PublishingSearchMdvItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).let { DataBindingViewHolder(it) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        ((holder as DataBindingViewHolder<*>).binding as PublishingSearchMdvItemBinding).also { binding ->

            binding.mdvLayout.run {
                visibility = View.VISIBLE

                setOnDebouncedClickListener(true) {
                    it.context
                    onClick.invoke(item.id)
                }
            }

            binding.background.apply {
                // Clips the loaded picture to the view's outline shape.
                clipToOutline = true

                load(item.homePicture) {
                    // When the picture fails to load, the title's background is removed.
                    onError = {
                        binding.title.background = null
                    }
                }
            }

            binding.title.text = item.title
        }
    }
}
