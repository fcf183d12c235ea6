/*
 * Replaces only the insurance list inside the current pricing conditions and marks the fragment
 * updated.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.users.Account

internal class UpdateInsurance(private val fragment: ProOrderEditFragment) : (List<Account.InsuranceItem>) -> Unit {
    override fun invoke(it: List<Account.InsuranceItem>) {
        // If the current value is null, ?.copy yields null and null is written back.
        fragment.viewModel.pricingConditionsLd.value = fragment.viewModel.pricingConditionsLd.value?.copy(insuranceList = it)
        fragment.updated = true
    }
}
