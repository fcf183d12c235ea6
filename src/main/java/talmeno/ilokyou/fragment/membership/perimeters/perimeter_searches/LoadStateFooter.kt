/*
 * Renders the paged list's load state as a single full-width progress bar row, built in
 * onCreateViewHolder and shown or hidden in onBindViewHolder.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The footer of the perimeter searches list: a progress bar while the next page loads.
 */
internal class LoadStateFooter : LoadStateAdapter<LoadStateFooter.ViewHolder>() {

    class ViewHolder(val progress: ProgressBar) : RecyclerView.ViewHolder(progress)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = ViewHolder(
        ProgressBar(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // LoadStateAdapter keeps this row while a load runs and after a load error, so on Error
        // the bar is hidden and the row stays empty.
        holder.progress.isVisible = loadState is LoadState.Loading
    }
}
