/*
 * Binds the search header row: while its root view is attached to a window, it shows the user's
 * avatar from shared live data. A click logs an event through the optional delegate and opens the
 * search creation sheet.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.header_post

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts
import talmeno.ilokyou.databinding.NewsFeedHeaderBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.legacy.UserObservableData
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.util.extensions.fragmentManager
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class HeaderPostSearchHolder(root: View, val bind: NewsFeedHeaderBinding, var delegate : NewsFeedAdaptersDelegate? = null) : RecyclerView.ViewHolder(root) {

    /**
     * Reloads the avatar on every emission, including the current value LiveData delivers as soon
     * as observation starts.
     */
    private val userDataObserver = Observer<UserObservableData> { data ->
        bind.imgAvatar.load(data.avatar) {
            avatar()
        }
    }

    init {
        bind.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // observeForever has no lifecycle owner, so the detach callback must remove the
                // observer. Otherwise it would keep this holder referenced.
                dataHolder().userObservableData.liveData.observeForever(userDataObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                dataHolder().userObservableData.liveData.removeObserver(userDataObserver)
            }
        })
        bind.root.setOnDebouncedClickListener {
            val context = bind.root.context
            // The position is read at click time. It is NO_POSITION (-1) if the holder is no
            // longer bound to an item.
            delegate?.onMatomo("Newsfeed", "Search - ${bindingAdapterPosition}", "Click")
            val fragment = CreateSearchPartBts.create()
            // If no fragment manager can be found from the context, the sheet is simply not shown.
            context.fragmentManager?.let { fragment.show(it, null) }
        }
    }
}
