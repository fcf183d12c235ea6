/*
 * Offers a user who is cancelling a subscription the choice between changing status and carrying
 * on with the cancellation. The status button calls the activity-scoped view model. On success it
 * opens UnsubscribeChangeStatusValidFragment in a new NavigatorActivity and finishes the current
 * activity. On error it shows the error over this fragment's root view. The other button replaces
 * this fragment with UnsubscribeFragment3 through the parent fragment manager and stays in the
 * same activity.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribeChangeStatusBinding
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment3
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.showError

/********
 *
 * @brief Scénario : Passage en Particulier
 *
 ********/

class
UnsubscribeChangeStatusFragment: BaseFragment()
{
    //region VARIABLES

    private val
    // Scoped to the hosting activity, so every unsubscribe fragment in that activity shares the
    // same view model instance and its state.
    viewModel: UnsubscribeViewModel by activityViewModels()
    lateinit var bind: FragmentUnsubscribeChangeStatusBinding

    //endregion

    override fun
    onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        this.bind = FragmentUnsubscribeChangeStatusBinding.inflate(inflater, container, false)

        bind.tvMessageChangeToPart.text = "Continuez de proposer vos services en tant que particulier pour arrondir vos fins de mois. " +
                "À partir de 9,99€ / mois (sans engagement)."

        /** Passage Particulier**/
        bind.btnChangeStatus.setOnDebouncedClickListener {
            // The activity is finished only in onSuccess, so a failed request leaves the user on
            // this screen to retry or continue cancelling.
            viewModel.unsubscribeForStatus(onError = { error ->  error.showError(bind.root) }, onSuccess = {
                startActivity(
                    NavigatorActivity.newIntent(context = requireContext(),
                        destination = UnsubscribeChangeStatusValidFragment.destination())
                )
                activity?.finish()
            })
        }

        /** Ne plus proposer de missions, donc aller vers fragment UnsubscribeFragment3 **/
        bind.btnContinueUnsubNj.setOnDebouncedClickListener {
                // Unlike the status path, this keeps the current activity and only swaps the
                // fragment.
                parentFragmentManager.replace(UnsubscribeFragment3.create())
        }

        return bind.root
    }

    // create() builds a fresh instance each call and is the entry used by other screens.
    companion object {
        @JvmStatic
        fun create() = UnsubscribeChangeStatusFragment()
    }
}
