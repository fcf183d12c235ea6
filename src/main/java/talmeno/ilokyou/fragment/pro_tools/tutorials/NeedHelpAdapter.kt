/*
 * Shows a list of Tutorial entries, each as a title and a formatted subtitle, and reports taps on
 * an entry's video area by passing its url to a callback the caller supplies. The list is replaced
 * as a whole through updateItem, which redraws every row, and rows read from that list by position
 * when bound.
 */
package talmeno.ilokyou.fragment.pro_tools.tutorials

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ItemNeedHelpBinding
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.util.setOnDebouncedClickListener

class NeedHelpAdapter : RecyclerView.Adapter<DataBindingViewHolder<ItemNeedHelpBinding>>() {

    /**
     * Read when a row is tapped, not when it is bound, so a callback set after binding still
     * applies; while null, taps do nothing.
     */
    var onClick:((String)->Unit)? = null

    private var items = listOf<Tutorial>()

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItem(items:List<Tutorial>){
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<ItemNeedHelpBinding>, position: Int) {
        with(holder.binding){

            val item = items[position]

            tvTitle.text = item.title
            tvSubTitle.text = root.context.getString(R.string.tutorial_view_see_video,item.subTitle)

            layoutVideo.setOnDebouncedClickListener {
                onClick?.invoke(item.url)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<ItemNeedHelpBinding> {
        val view = ItemNeedHelpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataBindingViewHolder(view)
    }

}
