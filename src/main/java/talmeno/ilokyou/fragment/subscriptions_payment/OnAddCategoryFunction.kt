/*
 * Hands each category entity chosen in PickCategoriesFragment to
 * SubscriptionsViewModel.onChangeCat, so the picker can report a selection without holding the
 * view model itself.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.activity.subscritions.SubscriptionsViewModel
import talmeno.ilokyou.fragment.pick_cat.PickCategoriesFragment

internal class OnAddCategoryFunction(
    private val viewModel: SubscriptionsViewModel,
) : (PickCategoriesFragment.Companion.PickCategoriesEntity) -> Unit {
    override fun invoke(entity: PickCategoriesFragment.Companion.PickCategoriesEntity) {
        viewModel.onChangeCat(entity)
    }
}
