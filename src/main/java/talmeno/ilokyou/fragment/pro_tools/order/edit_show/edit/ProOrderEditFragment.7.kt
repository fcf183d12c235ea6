package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditDividerBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawItalicBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawSmallBinding
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderTotal
import talmeno.ilokyou.entity.pro_tools.OrderTotalType
import talmeno.ilokyou.fragment.pro_tools.customer.list.ProCustomersFragment
import talmeno.ilokyou.fragment.pro_tools.payement.new_.ProPaymentNewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.setHeWi
import talmeno.ilokyou.util.extensions.toPx

class ProOrderEditFragment : BaseFragment() {

    lateinit var bind: FragmentProDevisNewEditBinding
    private var updated = false

    /**
     * With no customers there is nothing to pick, so this goes straight to customer creation.
     */
    private fun showSelectUser(select: Boolean) {
        val users = viewModel.customers.value
        if (users.isNullOrEmpty()) {
            createUser()
        } else {
            val fragment = if (select) ProCustomersFragment.select()
            else ProCustomersFragment.orderEdit(
                viewModel.selectedUser.value?.id ?: viewModel.order?.customer?.id ?: -1L
            )

            fragment.setOnValid { selected: Customer? ->
                if (selected == null) createUser() else {
                    ViewUtils.enableContent(bind.btnNewCustomer, false)
                    ViewUtils.ensureVisible(bind.pgbCustomerLoader)
                    viewModel.selectedUser.value = selected
                    updated = true
                }
                // The list is popped whichever branch ran.
                parentFragmentManager.popBackStack()
            }

            parentFragmentManager.addFragment(fragment)
        }
    }

    private fun takeCash() {
        val order = viewModel.orderLd.value
        // Without a loaded order, no payment screen is opened.
        val newFragment = if (order != null) {
            ProPaymentNewFragment.create(order.toTinyOrder())
        } else null

        if (newFragment != null) {
            newFragment.setKillActivity(false)
            // A successful payment copies the new totals back into the view model.
            newFragment.setOnSuccess { tOrder: Order ->
                viewModel.total.value = tOrder.total
                viewModel.totalTi.value = tOrder.totalTi
            }

            parentFragmentManager.addFragment(newFragment)
        }
    }

    private fun updatePrice(total: List<OrderTotal>) {
        val inflater = LayoutInflater.from(requireContext())
        var height = 0

        // Views are cleared first so repeated calls rebuild the table instead of appending to it.
        bind.tableLayoutTotal.removeAllViews()
        var constraintView: LinearLayout = bind.tableLayoutTotal

        // Between OCBegin and OCEnd, the first row opens a collapsible layout
        // that receives the following rows until OCEnd adds it to the table.
        var isOc = false
        var isOcEnd = false
        var oc: LinearLayout? = null
        for (tot in total) {
            val viewToAdd: View? = when (tot.type) {
                OrderTotalType.Row -> {
                    // Height is summed in the unit `toPx` converts from, counting rows inside a
                    // collapsible group too. For example, three rows of 20 and one separator of 1
                    // give 61.
                    height += tot.type.height
                    FragmentProDevisNewEditRawBinding.inflate(inflater).apply {
                        tvName.text = tot.name
                        tvValue.text = tot.value

                        // Only the first row after OCBegin gets a visible collapse button. It
                        // stays in the outer layout as the group's header.
                        if (!isOc) ViewUtils.ensureGone(btnCollapse) else {
                            ViewUtils.ensureVisible(btnCollapse)
                            val new = LinearLayout(requireContext())
                            ViewUtils.applyCollapse(
                                new, arrayOf<View>(layoutRaw),
                                { btnCollapse.rotation = 180f },
                                { btnCollapse.rotation = 0f }
                            )
                            oc = new
                        }
                    }.root
                }

                OrderTotalType.RowItalic -> {
                    height += tot.type.height
                    FragmentProDevisNewEditRawItalicBinding.inflate(inflater)
                        .apply {
                            tvName.text = tot.name
                            tvValue.text = tot.value
                            if (!isOc) ViewUtils.ensureGone(btnCollapse) else {
                                ViewUtils.ensureVisible(btnCollapse)
                                val new = LinearLayout(requireContext())
                                ViewUtils.applyCollapse(
                                    new, arrayOf<View>(layoutRawItalic),
                                    { btnCollapse.rotation = 180f },
                                    { btnCollapse.rotation = 0f }
                                )
                                oc = new
                            }
                        }.root
                }

                OrderTotalType.RowSmall -> {
                    height += tot.type.height
                    FragmentProDevisNewEditRawSmallBinding.inflate(inflater)
                        .apply {
                            tvName.text = tot.name
                            tvValue.text = tot.value
                            if (!isOc) ViewUtils.ensureGone(btnCollapse) else {
                                ViewUtils.ensureVisible(btnCollapse)
                                val new = LinearLayout(requireContext())
                                new.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                new.orientation = LinearLayout.HORIZONTAL
                                ViewUtils.applyCollapse(
                                    new, arrayOf<View>(layoutRawSmall),
                                    { btnCollapse.rotation = 180f },
                                    { btnCollapse.rotation = 0f }
                                )
                                oc = new
                            }
                            // The small row's content is set to fill the width and wrap its
                            // height.
                            layoutRawSmall.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        }.root
                }

                OrderTotalType.Separator -> {
                    height += tot.type.height
                    FragmentProDevisNewEditDividerBinding.inflate(inflater).root
                }

                OrderTotalType.OCBegin -> {
                    isOc = true
                    null
                }

                OrderTotalType.OCEnd -> {
                    isOcEnd = true
                    // This returns the open collapsible before the reset below points
                    // `constraintView` back at the table, so the group is then added to the table
                    // as one view.
                    constraintView
                }

                OrderTotalType.Unknown -> null
            }

            if (isOcEnd) {
                constraintView = bind.tableLayoutTotal
                isOcEnd = false
            }
            // OCBegin and Unknown add nothing.
            if (viewToAdd != null) {
                constraintView.addView(viewToAdd)
            }
            val collapsible = oc
            // This runs after the header row was added, so only the rows after the header go into
            // the collapsible. `isOc` is cleared so later rows get no button of their own.
            if (isOc && collapsible != null) {
                isOc = false
                constraintView = collapsible
            }
        }
        // The height is set explicitly from the sum and the width is left unchanged.
        bind.tableLayoutTotal.setHeWi(height.toPx(), bind.tableLayoutTotal.layoutParams.width)
    }

}
