/*
 * Shows a searchable list of orders open for payment, taken from a PaymentsViewModel shared at
 * activity scope. create stores an optional customer name. onCreateView wires the RecyclerView,
 * item and option taps, and a search box that filters the adapter. onResume requests orders for
 * that name, and the orderOpenForPayments observer fills the adapter, toggles the empty layout and
 * hides the loader.
 */
package talmeno.ilokyou.fragment.pro_tools.payement.list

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
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProPaymentsNewBinding
import talmeno.ilokyou.fragment.pro_tools.order.list.ProDevisAdapter
import talmeno.ilokyou.fragment.pro_tools.payement.PaymentsViewModel
import talmeno.ilokyou.fragment.pro_tools.payement.new_.ProPaymentNewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.extensions.ensureGone

class PaymentsNewListFragment : BaseFragment() {

    private lateinit var bind: FragmentProPaymentsNewBinding
    private var customerName: String? = null
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val viewModel by activityViewModels<PaymentsViewModel>()
    private val adapter = ProDevisAdapter(false, true)

    companion object {

        @JvmStatic
        fun create(customerName: String? = null): PaymentsNewListFragment {
            val fragment = PaymentsNewListFragment()

            fragment.customerName = customerName

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProPaymentsNewBinding.inflate(inflater, container, false)

        bind.rvCustomers.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter.orderType = null
        bind.rvCustomers.adapter = adapter

        // Each tap pushes a ProPaymentNewFragment built from the tapped item onto the parent
        // fragment manager.
        adapter.onItemClick = {
            parentFragmentManager.addFragment(ProPaymentNewFragment.create(it))
        }
        adapter.onEmpty = {


        }
        adapter.onOption = { tiny ->
            tiny.orderStatus.bts()?.apply {
                tinyOrder = tiny
                show(childFragmentManager, null)
            }
        }

        // Bound to viewLifecycleOwner so updates stop with the view; a null list is skipped and
        // leaves the loader visible.
        viewModel.orderOpenForPayments.observe(viewLifecycleOwner) { list ->
            list?.let {
                bind.layoutEmpty.isVisible = it.isEmpty()
                adapter.updateItem(it)
                bind.loadingView.ensureGone()
            }
        }

        bind.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // One or two characters pass an empty string, the same as empty input; from three
                // on, accents are stripped, e.g. "Jér" becomes "Jer".
                if (s.isNullOrEmpty()) {
                    adapter.filterContact("")
                } else if (s.isNotEmpty() && s.length > 2) {
                    adapter.filterContact(StringUtils.stripAccents(s.toString()))
                } else {
                    adapter.filterContact("")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so orders are requested again each time the
        // fragment returns to the foreground.
        viewModel.getOrders(customerName)
    }
}
