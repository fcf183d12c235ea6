/*
 * Shows thematic cards in a ListAdapter whose diffing uses DiffableItemCallback. Each row inflates
 * NewsfeedMdvItemBinding inside a DataBindingViewHolder. Binding fills the title, picture and
 * social bar from the card at that position. Clicks leave through two callbacks that the owner
 * assigns: onClick with the card id, and onClickShare for sharing.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.mdv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.app.base.viewholder.DiffableItemCallback
import talmeno.ilokyou.databinding.NewsfeedMdvItemBinding
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class NFThematicsAdapter : ListAdapter<ThematicCard, RecyclerView.ViewHolder>(DiffableItemCallback()) {

    /**
     * Receives the clicked card's id. The default does nothing, so clicks are ignored until it is
     * set.
     */
    var onClick : (Int) -> Unit = {}
    /**
     * Its current value is handed to the social bar at bind time, so rows already bound keep the
     * handler they received.
     */
    var onClickShare = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DataBindingViewHolder(NewsfeedMdvItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder builds every holder with this binding type.
        with((holder as DataBindingViewHolder<*>).binding as NewsfeedMdvItemBinding) {
            mdvLayout.visibility = View.VISIBLE
            mdvLayout.setOnDebouncedClickListener {
                // Looks up the card again at click time, using the holder's current position.
                val currentPosition = holder.adapterPosition
                // NO_POSITION means the row has been removed or is not laid out yet, and the click
                // is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onClick(getItem(currentPosition).id)
                }
            }
            socialBarView.setShareTrackingMatomo(onClickShare)
            socialBarView.initView(item.socialFooterItem)
            socialBarView.ensureVisible()
            // Clips drawing to the view's outline, so the loaded picture follows the background's
            // shape.
            background.clipToOutline = true
            background.apply {
                load(item.homePicture) { 
                    setOnError { 
                        // When the picture fails to load, the title's background is removed.
                        title.background = null
                    } 
                }
            }
            title.text = item.title
        }

    }
}
