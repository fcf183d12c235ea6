/*
 * This screen starts a visit card print request when its continue button is pressed. On success it
 * opens a PDF viewer with the result on the parent fragment manager; on failure it shows the
 * error. The request goes through the activity-scoped CommunicationViewModel using a success
 * callback and a failure callback. The view binding is held from onCreateView until onDestroy.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.visit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMyVisitCardImpressionBinding
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationViewModel
import talmeno.ilokyou.fragment.utils.PdfViewerNewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.extensions.showError

class MyVisitCardImpressionFragment : BaseFragment() {
    companion object {
        fun create() = MyVisitCardImpressionFragment()
    }

    /**
     * Scoped to the host activity, so fragments of that activity share this instance and any state
     * it holds.
     */
    private val viewModel by activityViewModels<CommunicationViewModel>()

    var _bind: FragmentMyVisitCardImpressionBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if used before onCreateView or after
     * onDestroy clears _bind.
     */
    val bind: FragmentMyVisitCardImpressionBinding
        get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate runs, so the screen name is already set if the base class
        // reads it there.
        matomoScreen = "Business Card Print Mode"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentMyVisitCardImpressionBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracks the print event first, then passes two callbacks to the view model: the first
        // takes the print result for the PDF viewer, the second takes an error.
        bind.btnContinue.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Business Card Print Mode", "Print", "Multiple")
            viewModel.getVisitCardPrint({
                // The callbacks can arrive after the fragment is detached, so UI work is skipped
                // unless it is still added.
                if (isAdded) {
                    bind.btnContinue.isLoading(false)
                    parentFragmentManager.addFragment(PdfViewerNewFragment.create(it))
                }
            }, {
                // Also requires a view, because showError is given requireView(), which throws
                // when there is none.
                if (isAdded && this@MyVisitCardImpressionFragment.view != null) {
                    bind.btnContinue.isLoading(false)
                    it.showError(requireView())
                }
            })
        }
    }
}
