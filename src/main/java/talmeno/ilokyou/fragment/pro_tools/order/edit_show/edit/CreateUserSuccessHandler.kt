/*
 * Success callback for creating a customer from a phone number. It restores the bottom sheet's
 * button and progress bar, closes the sheet, marks the order as changed, and opens the
 * new-customer form with the returned customer.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewBottomSheet
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerType
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.extensions.ViewUtils

internal class CreateUserSuccessHandler(
        private val sheet: ProCustomerNewBottomSheet,
        private val phone: String,
        private val fragment: ProOrderEditFragment
) : (Customer) -> Unit {
    override fun invoke(customer: Customer) {
        ViewUtils.ensureGone(sheet.bind.pgbValid)
        ViewUtils.enableContent(sheet.bind.btnValid, true)

        // dismissAllowingStateLoss closes the sheet even if its state was already saved.
        sheet.dismissAllowingStateLoss()

        // The returned customer gets the phone typed in the sheet, overwriting any phone it
        // carried.
        customer.phone = phone
        fragment.updated = true
        fragment.parentFragmentManager.addFragment(ProCustomerNewFragment.create(
                phone, ProCustomerViewModel.Companion.SourcesTypes.PhoneNumber,
                ProCustomerType.NewWithAvOrder, customer
        ))
    }
}
