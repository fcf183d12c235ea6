/*
 * Shows one order to either side of a conversation, reading it from the activity-scoped
 * ShowLiteOrderViewModel and redrawing whenever its lOrderLd LiveData changes. onCreateView shows
 * the spinner and hides every action, wires each button to a view model call, then observes the
 * order and starts the fetch. updateView picks the buttons from isClient and the order status and
 * rebuilds the totals, insurance and attachment lists. Because the view model belongs to the
 * activity, it and its loaded order outlive this fragment. create must set orderId and isClient
 * before the fragment is attached.
 */
package talmeno.ilokyou.fragment.pro_tools.order.lite_order

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawBinding
import talmeno.ilokyou.databinding.FragmentProInssuranceItemBinding
import talmeno.ilokyou.databinding.FragmentShowOrderLiteBinding
import talmeno.ilokyou.entity.pro_tools.LiteOrder
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderTotalType
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderShowDestination
import talmeno.ilokyou.fragment.pro_tools.order.history.lite.ProOrderHistoryLiteFragment
import talmeno.ilokyou.fragment.utils.ProPdfViewerDestination
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * An order seen from the messaging: its customer (isClient) may open the PDF, sign it by SMS code
 * or refuse it; its pro gets a button to the full order.
 */
class ShowLiteOrderFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun create(orderId: Long, isClient: Boolean) = ShowLiteOrderFragment().apply {
            this.orderId = orderId
            this.isClient = isClient
        }
    }

    private lateinit var bind: FragmentShowOrderLiteBinding
    private val viewModel: ShowLiteOrderViewModel by activityViewModels()
    /**
     * Stays -1 until create sets it; every view model call made from this screen takes it.
     */
    private var orderId = -1L
    /**
     * Chooses in updateView between the customer's sign and refuse controls and the pro's button
     * to the full order; also handed to the history screen.
     */
    private var isClient = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentShowOrderLiteBinding.inflate(inflater, container, false)
        // Each new view starts in the loading state with every action hidden until updateView
        // receives an order.
        bind.loadingView.ensureVisible()
        ensureGone(bind.layoutBottom, bind.btnSign, bind.btnRefuse, bind.btnPro, bind.layoutPaid)

        bind.appBarView5.setOptionsListener {
            ShowLiteOrderBottomSheet.create().apply {
                // The sheet can only open the history, and it does nothing until an order has
                // loaded because it reads lOrderLd's current value.
                showHistory = {
                    viewModel.lOrderLd.value?.let {
                        // Qualified with the fragment label because inside apply the receiver is
                        // the bottom sheet, whose own parentFragmentManager would otherwise be
                        // used.
                        this@ShowLiteOrderFragment.parentFragmentManager.addFragment(
                            ProOrderHistoryLiteFragment.create(it.id, it.history, isClient)
                        )
                    }
                }
            }.show(childFragmentManager, null)
        }
        bind.btnPdf.setOnDebouncedClickListener {
            // The loading state is cleared on both outcomes so the button can be pressed again.
            bind.btnPdf.setLoading(true)
            viewModel.getPdf(orderId, {
                bind.btnPdf.setLoading(false)
                PimpMyToast(context).error(it)
            }) {
                bind.btnPdf.setLoading(false)
                // The PDF comes back as a file and is opened in the app's viewer screen through a
                // file Uri.
                startActivity(NavigatorActivity.newIntent(requireContext(), ProPdfViewerDestination(Uri.fromFile(it))))
            }
        }
        bind.btnSign.setOnDebouncedClickListener {
            // The server sends the code by SMS, then the code screen takes it.
            viewModel.sign(orderId, { PimpMyToast(context).error(it) }) {
                parentFragmentManager.addFragment(ValidOrderSmsFragment.create())
            }
        }
        bind.btnRefuse.setOnDebouncedClickListener {
            viewModel.refuse(orderId, { PimpMyToast(context).error(it) }) {
                PimpMyToast(context).greenTopToast("Le devis a été refusé")
                // Reloads so the new status redraws the buttons; its error callback is empty, so a
                // failed reload shows nothing.
                viewModel.fetchOrder(orderId) {}
            }
        }
        bind.btnPro.setOnDebouncedClickListener {
            // RESULT_OK is set on the host activity before leaving, so whoever started that
            // activity receives it when it finishes.
            activity?.setResult(Activity.RESULT_OK)
            startActivity(NavigatorActivity.newIntent(requireContext(), ProOrderShowDestination(orderId)))
        }

        // LiveData delivers its current value on observe, so an order already held by the
        // activity's view model is drawn before this fetch returns; the null start value is
        // skipped and the spinner stays.
        viewModel.lOrderLd.observe(viewLifecycleOwner) { order -> if (order != null) updateView(order) }
        // Ignored by the view model while another fetch is running.
        viewModel.fetchOrder(orderId) { PimpMyToast(context).error(it) }
        return bind.root
    }

    /**
     * Runs for every new order value, so each container is emptied before refilling and every
     * visibility is set both ways.
     */
    private fun updateView(order: LiteOrder) {
        bind.loadingView.ensureGone()
        bind.appBarView5.setTitle(order.devisNumber)
        // For example the status title and creation date joined by " - ".
        bind.appBarView5.setSubTitle("${order.orderStatus.title} - ${order.createDate}")
        bind.tvResumeTitle.text = order.proName

        if (isClient) {
            bind.btnPro.ensureGone()
            // Only a sent quote waits for the customer's answer.
            if (order.orderStatus == OrderStatus.Sent) ensureVisible(bind.layoutBottom, bind.btnSign, bind.btnRefuse)
            else ensureGone(bind.layoutBottom, bind.btnSign, bind.btnRefuse)
        } else {
            ensureGone(bind.layoutBottom, bind.btnSign, bind.btnRefuse)
            bind.btnPro.ensureVisible()
        }
        // The paid banner depends only on the status, so both sides see it.
        if (order.orderStatus == OrderStatus.Payed) bind.layoutPaid.ensureVisible() else bind.layoutPaid.ensureGone()

        bind.layoutTotal.removeAllViews()
        // Only the three row kinds of totals are drawn; entries of any other OrderTotalType are
        // left out.
        order.total.filter { it.type == OrderTotalType.Row || it.type == OrderTotalType.RowItalic || it.type == OrderTotalType.RowSmall }
            .forEach { tot ->
                bind.layoutTotal.addView(FragmentProDevisNewEditRawBinding.inflate(layoutInflater).apply {
                    tvName.text = tot.name
                    tvValue.text = tot.value
                    // The shared row layout has a collapse control that has no use here.
                    btnCollapse.ensureGone()
                }.root)
            }

        bind.layoutInsurancesContent.removeAllViews()
        // The insurance section hides when the list is empty, and the attachments section below
        // follows the same rule.
        if (order.insuranceList.isEmpty()) bind.layoutInsurance.ensureGone() else bind.layoutInsurance.ensureVisible()
        order.insuranceList.forEach {
            bind.layoutInsurancesContent.addView(FragmentProInssuranceItemBinding.inflate(layoutInflater).also { b -> b.tvName.text = it.formattedName }.root)
        }

        bind.layoutPjContent.removeAllViews()
        if (order.attachedFiles.isEmpty()) bind.layoutPj.ensureGone() else bind.layoutPj.ensureVisible()
        // Each attachment is a plain text view showing its name; tapping it opens nothing.
        order.attachedFiles.forEach { file ->
            bind.layoutPjContent.addView(TextView(requireContext()).apply { text = file.name })
        }
    }
}
