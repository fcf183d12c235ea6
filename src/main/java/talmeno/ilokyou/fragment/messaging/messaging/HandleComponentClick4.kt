/*
 * Runs when a messaging component button is clicked and picks one path from the current user's
 * status. A user who is not pro goes to the membership tab, a pro who is not premier goes to the
 * offer-services screen, and a premier user with an unpaid subscription goes to subscription
 * management. Anyone else starts a fetch handled by ExistingInvoicesHandler.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.view.AVProgressButton

internal class HandleComponentClick4(private val thisApply: MessagingFragment, private val item: MessagingComponentBaseItem, private val btnView: AVProgressButton) : () -> Unit {
    override fun invoke() {
        if (!dataHolder().currentUser.pro.isPro()) {
            // Each redirect branch refreshes the item's row in the adapter before leaving the
            // screen; the fetch branch does not.
            thisApply.adapter.updateItemAt(item)
            thisApply.startActivity(MainActivity.goBack(thisApply.requireContext(), MainActivity.Companion.TabSelected.Membership))
        } else if (!dataHolder().currentUser.isPremierUser) {
            thisApply.adapter.updateItemAt(item)
            thisApply.startActivity(NavigatorActivity.newIntent(thisApply.requireContext(), OfferMyServicesDestination(fromDifferentWay = false, pos = 1, searchId = thisApply.viewModel.messageModel.value?.search?.id ?: 0L)))
        } else if (dataHolder().currentUser.hasUnpaidSubscriptionSP) {
            thisApply.adapter.updateItemAt(item)
            thisApply.startActivity(NavigatorActivity.newIntent(thisApply.requireContext(), ManageSubsFragment.Companion.ToDest()))
        } else {
            // A missing message id is sent as -1, and the trailing lambda only turns the button's
            // loading state off.
            thisApply.actionViewModel.fetch(thisApply.viewModel.messageModel.value?.id ?: -1L, ExistingInvoicesHandler(thisApply, item, btnView)) {
                btnView.setLoading(false)
            }
        }
    }
}
