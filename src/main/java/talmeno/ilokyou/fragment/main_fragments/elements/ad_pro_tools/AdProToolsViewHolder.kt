/*
 * Holds the inflated row for AD_PRO_TOOLS items along with its generated binding. The only
 * behaviour is the more button, which starts the intent built by MainActivity.goBack with the
 * MembershipProBts tab.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.ad_pro_tools

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.databinding.AdProToolsViewBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

class AdProToolsViewHolder(root: View, val bind: AdProToolsViewBinding) :
  RecyclerView.ViewHolder(root) {

  /**
   * The listener is set once at construction because it does not depend on which item is bound.
   */
  init {
    // Opens the main screen on the pro membership bottom sheet
    bind.btnMore.setOnDebouncedClickListener {
      // The clicked view's own context launches the activity, so the holder keeps no context of
      // its own.
      it.context.also { context ->
        context.startActivity(
          MainActivity.goBack(context, MainActivity.Companion.TabSelected.MembershipProBts)
        )
      }
    }
  }

}
