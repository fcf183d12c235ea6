/*
 * Handles the URL returned by setup by opening the secure payment screen with that URL, the
 * iAmAsker flag and the submitted form. A null URL shows an error toast instead.
 */
package talmeno.ilokyou.fragment.payement_workflow

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast

internal class NewPaymentFragmentSetupUrlHandler(
    private val fragment: NewPaymentFragment,
    private val form: PostRequestForm,
): (String?) -> Unit {
    override fun invoke(url: String?) {
        if(url != null){
            // From messaging, the screen opens in a new navigator activity through the fragment's
            // result launcher, so the outcome returns to this fragment.
            if(fragment.sourcePayment.fromMessaging){
                fragment.paymentActRes.launch(
                    NavigatorActivity.newIntent(
                        fragment.requireContext(),
                        DSecurePayDestination(
                            url,
                            fragment.iAmAsker,
                            form,
                            fragment.sourcePayment.fromMessaging
                        )
                    )
                )
            }else{
                // Otherwise it replaces the current fragment in the parent manager and is added to
                // the back stack, so pressing back returns here.
                fragment.parentFragmentManager.replace(
                    (DSecurePayDestination(
                        url,
                        fragment.iAmAsker,
                        form,
                        fragment.sourcePayment.fromMessaging
                    )).toFragment(), addToBackStack = true
                )
            }
        }else {
            PimpMyToast(fragment.context).error()
        }
    }
}
