/*
 * Fills a list row that uses the shared title layout as a fixed subtitle. It hides the title view
 * and shows a subtitle loaded from a string resource.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ThematicListTitleBinding
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

@StabilityInferred(parameters = 0)
class AllThematicSubTitleViewHolder(val bind: ThematicListTitleBinding): RecyclerView.ViewHolder(bind.root) {

    fun config(){
        // Both visibilities are set explicitly, so the result does not depend on what state the
        // inflated layout started in.
        bind.tvTitle.ensureGone()
        bind.tvSubTitle.ensureVisible()
        bind.tvSubTitle.text = bind.root.context.getString(R.string.tdm_list_page_subtitle)
    }
}
