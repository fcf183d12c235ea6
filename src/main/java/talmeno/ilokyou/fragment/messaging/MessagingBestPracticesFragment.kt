/*
 * Shows one of two alternative layouts, switched by a segmented control. Each switch also changes
 * the title. The flag passed to create decides which segment is selected when the view is built.
 * The control's change listener does all of the swapping: index 0 shows layoutAsker and index 1
 * shows layoutOfferor.
 */
package talmeno.ilokyou.fragment.messaging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.MessagingBestPracticesFragmentBinding
import talmeno.ilokyou.util.extensions.ViewUtils

class MessagingBestPracticesFragment: BaseFragment() {
    companion object {
        @JvmStatic
        fun create(isOfferor: Boolean): MessagingBestPracticesFragment
            = MessagingBestPracticesFragment().apply {
                // Stored as a plain field and read only in onCreateView, where it picks the
                // initial segment.
                this.isOfferor = isOfferor
        }
    }
    private var isOfferor: Boolean = false
    private lateinit var bind: MessagingBestPracticesFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        matomoScreen = "GoodPractices"
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                           savedInstanceState: Bundle?): View {
        bind = MessagingBestPracticesFragmentBinding.inflate(inflater, container, false)
        // Registered before the initial selection below, so that selection passes through this
        // listener if the control notifies on it. An index other than 0 or 1 leaves the title and
        // layouts unchanged.
        bind.segmentedControl.setOnChangeListener { _, index ->
            if (index == 0) {
                bind.tvTitle.text = "Vous êtes demandeur ?"
                ViewUtils.ensureGone(bind.layoutOfferor)
                ViewUtils.ensureVisible(bind.layoutAsker)
            } else if (index == 1) {
                bind.tvTitle.text = "Vous êtes offreur ?"
                ViewUtils.ensureVisible(bind.layoutOfferor)
                ViewUtils.ensureGone(bind.layoutAsker)
            }
        }
        // If isOfferor is true, segment 1 is selected and the offeror layout shows. If it is
        // false, segment 0 is selected and the asker layout shows.
        bind.segmentedControl.selectItemAt(if (isOfferor) 1 else 0)
        return bind.root
    }
}
