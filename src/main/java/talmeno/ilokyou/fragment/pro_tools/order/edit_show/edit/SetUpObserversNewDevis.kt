/*
 * Sets the view model's newOrderToCreate to a NewDevisNeeded for the customer, with null as the
 * second value. Observers of that LiveData then react. A generic error toast follows.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.util.PimpMyToast

class SetUpObserversNewDevis(private val fragment: ProOrderEditFragment, private val customer: Customer) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.newOrderToCreate.value =
            ProOrderNewViewModel.NewDevisNeeded(customer, null)
        PimpMyToast(fragment.requireContext()).error()
    }
}
