/*
 * Sends the request to modify the booster and open payment, using the fragment's stored
 * subscription ids and the chosen booster type.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.util.GenericPopUpDialog

internal class PostBoosterOpenPayment(
    private val fragment: BoosterInfoFragment,
    private val boosterType: String,
    private val dialog: GenericPopUpDialog
): () -> Unit {
    override fun invoke() {
        // The error and success callbacks both close the pop-up dialog. On success the flow also
        // moves to the success screen.
        fragment.viewModel.postModifyBoosterOpenPayment(
            fragment.subscriptionPremierIdStored ,
            boosterType,
            ArrayList(),
            fragment.existingSubscriptionId.toString(),
            ShowErrorAndDismiss(fragment, dialog),
            ShowSuccessAndDismiss(fragment, dialog)
        )
    }

}
