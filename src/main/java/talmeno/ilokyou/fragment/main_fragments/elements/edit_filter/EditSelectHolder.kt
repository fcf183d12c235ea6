/*
 * Wires the edit and filter row: one button asks the delegate to show more for EmptyResults, the
 * other opens a filter bottom sheet whose refresh callback calls back to the delegate. The edit
 * button's label is chosen once from the current user's plan flags.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.edit_filter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ViewEditSelectItemBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections.EmptyType
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.util.extensions.getFragmentManager
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class EditSelectHolder(root: View, val binding: ViewEditSelectItemBinding, var delegate: NewsFeedAdaptersDelegate? = null) : RecyclerView.ViewHolder(root) {
    init {
        binding.btnEditSubs.setOnDebouncedClickListener {
            delegate?.onSeeMore(EmptyType.EmptyResults)
        }
        binding.btnFilterSub.setOnDebouncedClickListener {
            val context = binding.root.context
            // If no fragment manager can be found from the view's context, the tap does nothing.
            getFragmentManager(context)?.let { fm ->
                NewsFeedFilterBts.create().apply {
                    // This lambda reads delegate when it runs, so it uses whatever delegate is set
                    // at that moment.
                    refresh = {
                        delegate?.refresh()
                    }
                }.show(fm, null)
            }
        }

        // Example: hasStandard true with isPremierUser false picks the first label; any other
        // pair, such as both true, picks the second. The label is set at construction only.
        binding.btnEditSubs.text = if (dataHolder().currentUser.hasStandard && !dataHolder().currentUser.isPremierUser)
            "Gérer mon périmètre"
        else {
            "Modifier mon périmètre"
        }
    }
}
