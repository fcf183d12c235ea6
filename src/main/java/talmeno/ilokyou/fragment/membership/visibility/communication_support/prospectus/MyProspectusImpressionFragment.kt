/*
 * Shows the prospectus print-mode screen. Tapping continue asks the activity-scoped
 * CommunicationViewModel for a print Uri. On success, the fragment tracks the event, stops the
 * button spinner and adds a PdfViewerNewFragment on the parent fragment manager. On error, it
 * stops the spinner and shows the error on the view. Both callbacks first check that the fragment
 * is attached, because the request can finish after it has left.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMyProspectusImpressionBinding
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationViewModel
import talmeno.ilokyou.fragment.utils.PdfViewerNewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.extensions.showError

class MyProspectusImpressionFragment : BaseFragment() {

    companion object {
        fun create() = MyProspectusImpressionFragment()
    }

    var _bind: FragmentMyProspectusImpressionBinding? = null
    /**
     * This throws if it is read before onCreateView has run or after onDestroy has cleared _bind.
     */
    val bind: FragmentMyProspectusImpressionBinding get() = _bind!!
    /**
     * The view model is scoped to the activity, so other fragments in the same activity share this
     * instance and its state.
     */
    private val viewModel: CommunicationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "Prospectus Print Mode"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _bind = FragmentMyProspectusImpressionBinding.inflate(inflater, container, false)

        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()

        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.btnContinue.setOnDebouncedClickListener {
            viewModel.getProspectusPrint(
                { uri ->
                    if (isAdded) {
                        matomoTracker.trackEvent("Prospectus Print Mode", "Print", "Multiple")
                        bind.btnContinue.isLoading(false)
                        parentFragmentManager.addFragment(PdfViewerNewFragment.create(uri))
                    }
                },
                { error ->
                    if (isAdded && this@MyProspectusImpressionFragment.view != null) {
                        bind.btnContinue.isLoading(false)
                        error.showError(requireView())
                    }
                })
        }
    }
}
