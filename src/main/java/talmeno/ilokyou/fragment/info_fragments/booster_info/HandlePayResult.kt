/*
 * Acts on the order id returned by the booster request. An empty id skips payment: the whole back
 * stack is cleared and the success screen is shown. Any other id opens the payment screen through
 * the fragment's result launcher.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import androidx.fragment.app.FragmentManager
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.subscriptions_payment.PayBoosterDestination
import talmeno.ilokyou.navigation.replace

internal class HandlePayResult(
    private val fragment: BoosterInfoFragment
): (String) -> Unit {
    override fun invoke(orderId: String) {
        // The match is exact, so a blank id such as a single space takes the payment branch.
        if(orderId == ""){
            // Go to the success screen
            fragment.parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Each !! throws if that view model field is still null, so price,
            // userHadOneFreeMonthBooster, lastSelectedItem and from must be set before an empty id
            // arrives.
            fragment.parentFragmentManager.replace( SuccesBoosterSubscriptionFragment
                .create(
                    fragment.viewModel.price!!,
                    fragment.viewModel.userHadOneFreeMonthBooster!!,
                    fragment.viewModel.lastSelectedItem!!,
                    fragment.viewModel.from!!
                ))

        } else fragment.payBoosterResult.launch(
            NavigatorActivity
                .newIntent(fragment.requireContext(), PayBoosterDestination(orderId))
        )
        // This runs on both branches, so the button leaves its loading state whichever path was
        // taken.
        fragment.bind.btnValid.setLoading(false)
    }

}
