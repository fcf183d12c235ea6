/*
 * Shows a dialog of actions for one subscription Selection, which create stores on the instance
 * before it is displayed. onCreateView reads that selection to set the title, wire the buttons and
 * choose which actions are visible. Stopping opens the unsubscribe screen through
 * NavigatorActivity. The regularise action asks the activity-scoped ChargeBeViewModel for a URL
 * and opens it as a web page.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.databinding.FragmentSubscriptionMoreActionsBinding
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeDestination
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.setOnDebouncedClickListener

@AndroidEntryPoint
class MySubscriptionsMoreActions : Hilt_MySubscriptionsMoreActions() {

    private lateinit var bind: FragmentSubscriptionMoreActionsBinding

    @Inject
    lateinit var matomoTracker: MatomoTracker

    /**
     * Scoped to the hosting activity, so this fragment shares the same instance with that
     * activity's other users.
     */
    private val cbVm: ChargeBeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the theme is in place when the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * Null until create sets it; with null the title is null, stop does nothing, regularise is
     * hidden and stop is shown.
     */
    private var selection: Selection? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentSubscriptionMoreActionsBinding.inflate(layoutInflater, container, false)

        // Booster selections get a fixed title; any other type shows its own name.
        bind.title.text = if (selection?.type == Selection.Type.Booster) {
            getString(R.string.manage_my_subscriptions_booster_title)
        } else {
            selection?.name
        }

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        bind.menuStopSubscribe.setOnDebouncedClickListener {
            if (selection?.type == Selection.Type.Booster){
                matomoTracker.trackEvent("Booster", "Cancellation", "Click")
            }

            // Without a selection the click neither navigates nor dismisses.
            selection?.let {
                val newIntent = NavigatorActivity.newIntent(
                    requireContext(),
                    UnsubscribeDestination(it.id, it.type)
                )
                startActivity(newIntent)
                dismissAllowingStateLoss()
            }
        }

        bind.menuRegul.setOnDebouncedClickListener {
            cbVm.getRegulUrl {
                // The URL arrives in a callback that may fire later, so the page opens only while
                // the fragment is still attached.
                if (isAdded) {
                    val uri = Uri.parse(it)
                    openWebPage(uri)
                }
            }
        }

        // An unpaid date swaps stop for regularise; for example, unpaidDate set and
        // cancellationDate null shows only regularise.
        if (selection?.unpaidDate == null) {
            ViewUtils.ensureGone(bind.menuRegul)
            ViewUtils.ensureVisible(bind.menuStopSubscribe)
        } else {
            ViewUtils.ensureVisible(bind.menuRegul)
            ViewUtils.ensureGone(bind.menuStopSubscribe)
        }

        // A cancelled selection never shows stop, whatever its unpaid state, so both dates set
        // leaves only regularise visible.
        if (selection?.cancellationDate != null) {
            ViewUtils.ensureGone(bind.menuStopSubscribe)
        }

        return bind.root
    }


    companion object {
        fun create(selection: Selection): MySubscriptionsMoreActions {
            val fragment = MySubscriptionsMoreActions()
            fragment.selection = selection
            return fragment
        }
    }
}
