/*
 * Error callback for creating a customer from a phone number in the new-customer bottom sheet.
 * Both branches hide the sheet's progress bar and re-enable its validate button. The route then
 * depends on the HTTP status and the API error code. Status 200, or an already-existing customer
 * whose data comes back, closes the sheet and opens the new-customer form. Any other failure shows
 * an error toast and leaves the sheet open.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewBottomSheet
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerType
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.ViewUtils

internal class CreateUserErrorHandler(
        private val fragment: ProOrderEditFragment,
        private val sheet: ProCustomerNewBottomSheet,
        private val phone: String
) : (CallError) -> Unit {
    override fun invoke(error: CallError) {
        when (error.status) {
            // A status of 200 opens the form with only the typed phone and no customer object.
            200 -> {
                ViewUtils.ensureGone(sheet.bind.pgbValid)
                ViewUtils.enableContent(sheet.bind.btnValid, true)
                sheet.dismissAllowingStateLoss()
                fragment.parentFragmentManager.addFragment(ProCustomerNewFragment.create(
                        phone, ProCustomerViewModel.Companion.SourcesTypes.PhoneNumber, ProCustomerType.NewFromPhoneOrder
                ))
            }
            else -> {
                ViewUtils.ensureGone(fragment.bind.pgbCustomerLoader)
                ViewUtils.ensureGone(sheet.bind.pgbValid)
                ViewUtils.enableContent(sheet.bind.btnValid, true)

                // 11003: the phone number already belongs to a customer, returned in "data_err"
                if (error.apiError?.code == ApiErrors.ORDERS_CUSTOMER_ALREADY_EXISTING.code) {
                    // If the error body has no data_err, there is no customer to show, so the
                    // error toast is shown instead.
                    val node = error.jsonNode?.tryGet("data_err")
                    if (node != null) {
                        sheet.dismissAllowingStateLoss()
                        val customer = Customer.create(node)
                        // Uses the phone stored on the parsed customer rather than the typed one,
                        // and hands that customer to the form.
                        fragment.parentFragmentManager.addFragment(ProCustomerNewFragment.create(
                                customer.phone, ProCustomerViewModel.Companion.SourcesTypes.PhoneNumber,
                                ProCustomerType.NewExistingOrder, customer
                        ))
                    } else {
                        PimpMyToast(fragment.requireContext()).error(error)
                    }
                } else {
                    PimpMyToast(fragment.requireContext()).error(error)
                }
            }
        }
    }
}
