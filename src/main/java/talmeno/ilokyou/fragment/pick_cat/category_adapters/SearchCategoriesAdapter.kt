/*
 * Shows search results as a list whose rows display each item's name and report a tapped item
 * through the onSelect callback. The list is set through changeData, and each bound row uses the
 * item at its bind position.
 */
package talmeno.ilokyou.fragment.pick_cat.category_adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.databinding.ChildSearchCategoryBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

class SearchCategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onSelect: ((PickCategoriesViewModel.ResultItem) -> Unit)? = null
    private var searchList: List<PickCategoriesViewModel.ResultItem> = ArrayList()


    /**
     * Keeps the given list as is and redraws every row, so a new result set fully replaces the old
     * one.
     */
    fun changeData(searchList: List<PickCategoriesViewModel.ResultItem>) {

        this.searchList = searchList

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return searchList.size
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ChildSearchViewHolder).apply {
            childName.text = searchList[position].name

            // When onSelect is null, a tap changes nothing, and the radio is not checked either.
            itemView.setOnDebouncedClickListener {

                onSelect?.let {

                    radio.isChecked = true


                    val data = searchList[position]
                    it(data)

                }
            }
        }
    }


    /**
     * Inflated with attachToRoot false, because the RecyclerView attaches row views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            ChildSearchCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

        return ChildSearchViewHolder(view)
    }
}
