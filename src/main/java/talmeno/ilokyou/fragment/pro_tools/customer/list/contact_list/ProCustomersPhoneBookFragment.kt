/*
 * Lists the device's phone contacts and turns a tapped contact into a customer form. Contacts
 * loaded through ContactHelper are de-duplicated by number, split into first and last name and
 * shown through ContactsListAdapter. A tap asks the activity-scoped ProCustomerViewModel to search
 * the contact's phone number, and the outcome picks the ProCustomerType and the customer handed to
 * ProCustomerNewFragment. The fromOrder flag, set only by create, decides whether that form is
 * opened with addFragment and an Order type or with replace and a List type.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.list.contact_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import java.net.HttpURLConnection
import talmeno.ilokyou.adapter.ContactsListAdapter
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProClientsPhoneContactsBinding
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerType
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.contact_helper.ContactHelper
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.tryGet

/**
 * onCreateView wires the adapter, the tap handling and the contact load in one pass, and create is
 * the only place that sets fromOrder.
 */
class ProCustomersPhoneBookFragment : BaseFragment() {

    private lateinit var bind: FragmentProClientsPhoneContactsBinding

    /**
     * Scoped to the host activity through activityViewModels, so it outlives this fragment and is
     * shared with any other fragment of that activity that obtains it the same way.
     */
    private val viewModel: ProCustomerViewModel by activityViewModels()

    private val adapter = ContactsListAdapter()

    /**
     * When true, every navigation in the tap handler uses addFragment with an Order
     * ProCustomerType instead of replace with a List type; it stays false unless create passes
     * true.
     */
    private var fromOrder = false

    companion object {
        @JvmStatic
        fun create(fromOrder: Boolean): ProCustomersPhoneBookFragment {
            return ProCustomersPhoneBookFragment().apply {
                // Assigned directly on the new instance rather than stored in fragment arguments.
                this.fromOrder = fromOrder
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProClientsPhoneContactsBinding.inflate(inflater, container, false)
        adapter.selectedCustomerID = -5L
        bind.rvCustomers.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        bind.rvCustomers.adapter = adapter

        adapter.onItemClick = { contact ->
            viewModel.searchNewCustomer(
                contact.phone,
                onError = { error ->
                    if (error.status == HttpURLConnection.HTTP_OK) {
                        // The new customer gets id -1L, the contact's names, commercial name,
                        // avatar and phone, and empty strings, zeros, null and false for every
                        // other field.
                        val c = Customer(
                            -1L, contact.firstName, contact.lastName, contact.commercialName, "",
                            contact.avatar, "", "", 0.0, 0.0, "", null, contact.phone, 0.0, false
                        )

                        if (fromOrder) {
                            parentFragmentManager.addFragment(
                                ProCustomerNewFragment.create(
                                    contact.phone,
                                    ProCustomerViewModel.Companion.SourcesTypes.Contact,
                                    proCustomerType = ProCustomerType.NewFromPhoneOrder,
                                    customer = c
                                ),
                                true
                            )
                        } else {
                            parentFragmentManager.replace(
                                ProCustomerNewFragment.create(
                                    contact.phone,
                                    ProCustomerViewModel.Companion.SourcesTypes.Contact,
                                    proCustomerType = ProCustomerType.NewFromPhoneList,
                                    customer = c
                                ),
                                addToBackStack = true
                            )
                        }
                    } else {
                        // 11003: the customer already exists, its data comes back in "data_err"
                        if (error.apiError != null && error.apiError!!.code == ApiErrors.ORDERS_CUSTOMER_ALREADY_EXISTING.code) {
                            // The existing customer's fields are read from the error's JSON under
                            // data_err; when jsonNode is null or no value comes back, the error is
                            // only shown as a toast.
                            val customerFormError =
                                error.jsonNode?.tryGet("data_err")
                            if (customerFormError != null) {
                                // The customer built from that JSON supplies its own phone to the
                                // form, not the tapped contact's phone.
                                val customer = Customer.create(customerFormError)
                                if (fromOrder) {
                                    parentFragmentManager.addFragment(
                                        ProCustomerNewFragment.create(
                                            customer.phone,
                                            ProCustomerViewModel.Companion.SourcesTypes.Contact,
                                            proCustomerType = ProCustomerType.NewExistingOrder,
                                            customer = customer
                                        ),
                                        true
                                    )
                                } else {
                                    parentFragmentManager.replace(
                                        newFragment = ProCustomerNewFragment.create(
                                            customer.phone,
                                            from = ProCustomerViewModel.Companion.SourcesTypes.Contact,
                                            proCustomerType = ProCustomerType.NewExistingList,
                                            customer = customer
                                        ),
                                        addToBackStack = true
                                    )
                                }
                            } else {
                                PimpMyToast(requireContext()).error(error)
                            }
                        } else {
                            // Any other error code is only reported with a toast, and no form
                            // opens.
                            PimpMyToast(requireContext()).error(error)
                        }
                    }
                },
                onSuccess = {
                    if (fromOrder) {
                        // On success the customer returned by the view model is passed on together
                        // with the tapped contact's phone, under the NewWithAv types.
                        parentFragmentManager.addFragment(
                            ProCustomerNewFragment.create(
                                contact.phone,
                                ProCustomerViewModel.Companion.SourcesTypes.Contact,
                                proCustomerType = ProCustomerType.NewWithAvOrder,
                                customer = it
                            ),
                            true
                        )
                    } else {
                        parentFragmentManager.replace(
                            ProCustomerNewFragment.create(
                                contact.phone,
                                ProCustomerViewModel.Companion.SourcesTypes.Contact,
                                proCustomerType = ProCustomerType.NewWithAvList,
                                customer = it
                            ),
                            addToBackStack = true
                        )
                    }
                }
            )
        }

        // Contacts arrive through this callback, and everything inside runs only once it fires, so
        // the loading view stays visible until then.
        ContactHelper(requireContext()).getAllContacts(this@ProCustomersPhoneBookFragment) { contacts ->
            val processedList = ContactHelper.parsePhoneNumber(contacts)
                .distinctBy { it.phoneNumber }
                .map {
                    // The last word of the contact name is the last name, the rest the first name
                    val lastname = when (it.name.split(" ").count() > 1) {
                        // For example "Anna Maria Rossi" gives the last name "Rossi", while a
                        // single-word name such as "Cher" gives null.
                        true -> it.name.split(" ").last()
                        false -> null
                    }
                    val firstname = when (it.name.split(" ").count() > 1) {
                        true -> {
                            var firstname = ""
                            // Every word but the last is appended with a trailing space and the
                            // result trimmed, so "Anna Maria Rossi" gives "Anna Maria".
                            // Consecutive spaces produce empty words, which can leave doubled
                            // inner spaces but no outer ones, so "Anna  Rossi" still gives "Anna".
                            for (i in it.name.split(" ").dropLast(1)) {
                                firstname += "$i "
                            }

                            firstname.trim()
                        }
                        // A single-word name is used whole as the first name.
                        false -> it.name
                    }
                    // A missing image path becomes the string "no", and the id -1L and placeholder
                    // fields match the customer built in the tap handler.
                    val customer = Customer(
                        -1L, firstname, lastname, null, "", it.imagePath ?: "no",
                        "", "", 0.0, 0.0, "", null, it.phoneNumber, 0.0, false
                    )

                    customer
                }

            // The adapter receives only list items, and a tap hands back an item exposing phone,
            // names, commercial name and avatar.
            adapter.updateItem(processedList.map { it.toContactListItem() })

            // The empty-list message is only ever made visible here and is never hidden again in
            // this fragment.
            if (processedList.isEmpty()) {
                ViewUtils.ensureVisible(bind.tvNoContacts)
            }

            // The loading view is hidden whether or not any contacts were found.
            ViewUtils.ensureGone(bind.loadingView)
        }

        return bind.root
    }
}
