/*
 * Shows the user's contacts so one can be picked as a payment recipient. Contacts load through a
 * view model shared with the host activity and are filtered as the user types. Tapping a contact
 * fetches its channels. With no channels, the activity closes and a new payment screen opens for
 * that user. Otherwise a bottom sheet lets the user choose a channel. paymentType is set at
 * creation, saved across recreation, and passed to both paths.
 */
package talmeno.ilokyou.fragment.contacts_list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import org.apache.commons.lang3.StringUtils
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.adapter.ContactsListAdapter
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPaymentContactsBinding
import talmeno.ilokyou.fragment.payement_workflow.NewPaymentFragDestination
import talmeno.ilokyou.fragment.payement_workflow.NpTabPos
import talmeno.ilokyou.fragment.payement_workflow.PaymentStartItem
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.fragment.payement_workflow.SourcePayment
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.myTimer

class PaymentContactsFragment : BaseFragment() {

    private lateinit var bind: FragmentPaymentContactsBinding
    /**
     * Defaults to Pay when the fragment is built through the no-argument create().
     */
    var paymentType: NpTabPos = NpTabPos.Pay

    /**
     * activityViewModels scopes this to the host activity, so searchText and loaded data outlive
     * this fragment's view.
     */
    private val viewModel: PaymentContactsViewModel by activityViewModels()
    private val adapter = ContactsListAdapter(showArrowOnItem = true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getSerializable(KEY_PAYMENT_TYPE) as? NpTabPos)?.let { paymentType = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_PAYMENT_TYPE, paymentType)
    }

    private fun setUpAdapter() {
        bind.rvCustomers.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bind.rvCustomers.adapter = adapter

        adapter.setOnItemClick { cus ->

            viewModel.getChannels(
                cus.id,
                onError = {
                    it.showError(view)
                },
                onSuccess = {
                    if (it.isEmpty()) {
                        // The current activity is finished, and NavigatorActivity is started to
                        // pay this user directly from the available-balance source.
                        activity?.finish()
                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(), NewPaymentFragDestination(
                                    PaymentStartItem(
                                        tabPos = paymentType,
                                        refType = RefType.User,
                                        refId = cus.id,
                                        recName = cus.firstName,
                                        showController = false,
                                        sourcePayment = SourcePayment.AvSoldSource
                                    ), false
                                )
                            )
                        )
                    } else {
                        // When the user has channels, the choice goes to a bottom sheet hosted in
                        // this fragment's childFragmentManager, carrying the same paymentType.
                        ChooseChannelBts.create(user = cus, list = it, paymentType)
                            .show(childFragmentManager, null)
                    }
                }
            )
        }

        // The adapter reports whether filtering left no rows; the empty-search layout is shown
        // only then.
        adapter.setOnEmpty { isEmpty ->
            bind.layoutEmptySearch.isVisible = isEmpty
        }

    }

    private fun setupListeners() {

        bind.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.searchText = s?.toString()?.toEditable()
                s?.let {
                    // Filtering starts at three characters, with accents stripped: "ab" or null
                    // resets the list with "", while "Zoé" filters by "Zoe".
                    if (it.isNotEmpty() && it.length > 2) adapter.filterContact(StringUtils.stripAccents(it.toString())) else adapter.filterContact(
                        ""
                    )
                } ?: adapter.filterContact("")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind must exist before setUpAdapter and setupListeners run, because both reach into it.
        bind = FragmentPaymentContactsBinding.inflate(inflater, container, false)
        setUpAdapter()
        setupListeners()

        // On failure the error is shown, then after myTimer(500) a back press closes this screen.
        viewModel.getContacts(onError = {
            it.showError(view)
            myTimer(500) { activity?.onBackPressedDispatcher?.onBackPressed() }
        }) {
            // With no contacts, the search bar, textView5 and alloCoachView are hidden in favour
            // of the empty layout; the loading view is hidden in both cases.
            if (it.isEmpty()) {
                bind.layoutEmpty.ensureVisible()
                bind.searchView.ensureGone()
                bind.textView5.ensureGone()
                bind.alloCoachView.ensureGone()
            } else adapter.updateItem(it)
            bind.loadingView.ensureGone()
        }
        return bind.root
    }


    companion object {
        private const val KEY_PAYMENT_TYPE = "payment_type"

        @JvmStatic
        fun create(paymentType: NpTabPos): PaymentContactsFragment {
            return PaymentContactsFragment().apply {
                this.paymentType = paymentType
            }
        }

        @JvmStatic
        fun create(): PaymentContactsFragment {
            return PaymentContactsFragment()
        }
    }
}
