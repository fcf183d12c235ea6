/*
 * Shows one proposal's name with an action button and reports clicks to an optional listener. Each
 * update call relabels the button and replaces its click handler, which asks to reactivate a
 * proposal waiting for resiliation and otherwise asks to update it, passing its id.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import talmeno.ilokyou.databinding.ViewSv3bProposalItemBinding
import talmeno.ilokyou.entity.Proposal

@StabilityInferred(parameters = 0)
class SV3BProposalItemView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    var listener: SV3BProposalItemViewListener? = null

    // Renamed on the JVM so it does not clash with the setter generated for the listener property.
    @JvmName("callSetListener")
    fun setListener(value: SV3BProposalItemViewListener?) { listener = value }

    fun update(proposal: Proposal) {
        bind.viewSv3bProposalItemViewName.text = proposal.name
        if (proposal.waitingResiliation)
            bind.viewSv3bProposalItemViewButton.text = "Réactiver"
        else
            bind.viewSv3bProposalItemViewButton.text = defaultButtonText
        // The handler captures this proposal; with no listener set, a click does nothing.
        bind.viewSv3bProposalItemViewButton.setOnClickListener {
                    if (proposal.waitingResiliation)
                        listener?.onReactivateProposal(proposal.propositionId)
                    else
                        listener?.onUpdateProposal(proposal.propositionId)
        }
    }

    private val bind: ViewSv3bProposalItemBinding =
        ViewSv3bProposalItemBinding.inflate(LayoutInflater.from(context), this, true)

    // Must stay after bind, since initializers run in declaration order; keeps the layout's
    // original button label.
    private val defaultButtonText: CharSequence = bind.viewSv3bProposalItemViewButton.text


    interface SV3BProposalItemViewListener {
        fun onUpdateProposal(proposalId: Int)
        fun onReactivateProposal(proposalId: Int)

    }
}
