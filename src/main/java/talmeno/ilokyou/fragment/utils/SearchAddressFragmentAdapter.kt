/*
 * Adapter that shows address search results as rows. Callers push a new result list and the
 * current search text together through getAddressList. Each bound row renders the address as HTML
 * built from that text, and a debounced tap reports the row's model to onClickItem.
 */
package talmeno.ilokyou.fragment.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.NewLocationItemBinding
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.util.addressToBold
import talmeno.ilokyou.util.setOnDebouncedClickListener

class SearchAddressFragmentAdapter : RecyclerView.Adapter<DataBindingViewHolder<NewLocationItemBinding>>() {

    private var addressList: List<ResourceUserAddressModel> = listOf()
    private var searchAddressText = ""
    /**
     * Defaults to a no-op, so taps before the owner assigns a handler are ignored.
     */
    var onClickItem: (ResourceUserAddressModel) -> Unit = {}
    /**
     * Replaces the whole list and query at once and refreshes every row; a null query is stored as
     * an empty string.
     */
    fun getAddressList(newList : List<ResourceUserAddressModel>, searchAddressText: String?) {
        addressList = newList
        this.searchAddressText = searchAddressText.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = addressList.size

    override fun onBindViewHolder(holder: DataBindingViewHolder<NewLocationItemBinding>, position: Int) {
        val item = addressList[position]
        // The string from addressToBold is parsed as HTML in legacy mode, so any markup it returns
        // shows as styled text.
        holder.binding.tvAdresse.text = HtmlCompat.fromHtml(addressToBold(searchAddressText,item.fullAddress),HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        holder.binding.layoutGlobal.setOnDebouncedClickListener(true) {
            onClickItem(item)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingViewHolder<NewLocationItemBinding> {
        return DataBindingViewHolder(NewLocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
