/*
 * Callbacks a subscription category adapter uses to ask its host to add or remove categories and
 * to read its list.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.fragment.pick_cat.PickCategoriesFragment

interface DelegateSubscriptionsSubAdapter {
    fun onAddCategory(preSelect: PickCategoriesFragment.Companion.PreSelect? = null, fromSub: Boolean = false)
    fun onDeleteCategory(cat: SubCategory)
    fun getListObject(): MutableList<SubCategory>

}
