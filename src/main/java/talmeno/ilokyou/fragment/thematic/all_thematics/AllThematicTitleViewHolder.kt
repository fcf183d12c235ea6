/*
 * Fills a list row that uses the shared title layout as a title with caller-supplied text. It
 * hides the subtitle view and shows the title view.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.databinding.ThematicListTitleBinding
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

@StabilityInferred(parameters = 0)
class AllThematicTitleViewHolder(val bind: ThematicListTitleBinding): RecyclerView.ViewHolder(bind.root) {

    fun config(title: String){
        // Mirrors the subtitle holder with the views swapped. Both visibilities are set, so the
        // row never shows both views at once.
        bind.tvSubTitle.ensureGone()
        bind.tvTitle.ensureVisible()
        bind.tvTitle.text = title
    }
}
