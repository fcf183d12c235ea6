/*
 * Binds a premier-upgrade row and sends taps on either of its two clickable views to the
 * delegate's onConvert.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.convert_to_premier

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.SelectionsConvertItemBinding
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class ConvertToPremierViewHolder(
    root: View,
    val bind: SelectionsConvertItemBinding,
    var delegate: NewsFeedAdaptersDelegate? = null
) : RecyclerView.ViewHolder(root) {

    /**
     * Listeners are set once at construction and read delegate only when tapped, so a delegate set
     * later still gets the call, and a null delegate makes a tap do nothing.
     */
    init {
        bind.upgradeToPremierComponent.setOnDebouncedClickListener {
            delegate?.onConvert()
        }
        bind.upgradeToPremier.setOnDebouncedClickListener {
            delegate?.onConvert()
        }
    }
}
