/*
 * Replaces the whole pricing conditions value in the ViewModel's LiveData with the given model and
 * marks the fragment updated.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel

internal class UpdatePricingConditions(private val fragment: ProOrderEditFragment) : (PricingConditionsModel) -> Unit {
    override fun invoke(it: PricingConditionsModel) {
        fragment.viewModel.pricingConditionsLd.value = it
        fragment.updated = true
    }
}
