/*
 * Result screen of the unsubscribe flow. It shows either a plain confirmation or one with the
 * effective date, depending on whether a date was passed to create. The navigation icon, the
 * confirm button and system back each refresh the user through the activity-scoped
 * SubscriptionsViewModel, set the shared refreshSubs flag and finish the activity. Only the
 * confirm button also sets RESULT_OK.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import org.joda.time.DateTime
import talmeno.ilokyou.activity.subscritions.SubscriptionsViewModel
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribeFinalBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.setOnDebouncedClickListener

class UnsubscribeFragmentFinal : BaseFragment() {
    /**
     * Null means no effective date is shown. It is set only through create.
     */
    var dateTime:DateTime? = null
    private val viewModel:SubscriptionsViewModel by activityViewModels()
    private lateinit var bind: FragmentUnsubscribeFinalBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentUnsubscribeFinalBinding.inflate(inflater,container,false)
        bind.tvFinish.text = if (dateTime==null) "Votre résiliation a été prise en compte."
        // The date is formatted as two-digit day and month, then a four-digit year, so day 5 of
        // month 3 reads "05/03/" followed by the year.
        else"Votre résiliation a été prise en compte.\nElle sera effective le ${dateTime!!.toString("dd/MM/yyyy")}."
        bind.appBarView6.setNavigationOnClickListener {
            viewModel.refreshUser()
            dataHolder().refreshSubs = true
            activity?.finish()
        }
        bind.btnValid.setOnDebouncedClickListener {
            dataHolder().refreshSubs = true
            viewModel.refreshUser()
            // Of the three exits, only this one reports RESULT_OK to the caller.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        // Because it is enabled from the start, system back finishes the activity instead of using
        // the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                viewModel.refreshUser()
                dataHolder().refreshSubs = true
                activity?.finish()
            }

        })
        return bind.root
    }
    companion object{
        @JvmStatic
        fun create(dateTime:DateTime?):UnsubscribeFragmentFinal{
            val uff = UnsubscribeFragmentFinal()
            uff.apply {
                this.dateTime = dateTime
            }
            return uff
        }
    }
}
