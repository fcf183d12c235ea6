package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import com.aminography.primecalendar.civil.CivilCalendar
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditBinding
import talmeno.ilokyou.databinding.FragmentProInssuranceItemBinding
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.CategoryNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.toEditable

/**
 * Edit/Show order fragment.
 * It serves to create, edit and show.
 */
@StabilityInferred(parameters = 0)
class ProOrderEditFragment : BaseFragment() {

    lateinit var bind: FragmentProDevisNewEditBinding
    private var hadSetUp = false

    var orderStatus: OrderStatus = OrderStatus.None

    private val format: NumberFormat

    init {
        val locale = Locale.FRANCE
        format = NumberFormat.getCurrencyInstance(locale)
    }

    @SuppressLint("SetTextI18n")
    private fun setUpObservers() {
        // Observers are registered only once per fragment instance. Later calls return here, so
        // every observer below is added a single time.
        if (hadSetUp) return
        viewModel.selectedUser.observe(viewLifecycleOwner, { customer ->
            if (customer != null) {
                // A channel is fetched only when the customer has an avId. With no avId, or when
                // the fetch fails, the order is requested with a null channel.
                if (customer.avId != null) {
                    viewModel.fetchChannels(customer.id, { channel ->
                        viewModel.newOrderToCreate.value = ProOrderNewViewModel.NewDevisNeeded(customer, channel)
                    }, {
                        viewModel.newOrderToCreate.value = ProOrderNewViewModel.NewDevisNeeded(customer, null)
                    })
                } else {
                    viewModel.newOrderToCreate.value = ProOrderNewViewModel.NewDevisNeeded(customer, null)
                }
            }
        })

        viewModel.newOrderToCreate.observe(viewLifecycleOwner, { needed ->
            if (needed != null) {
                val order = viewModel.order
                // With no current order, a new one is created. Otherwise the existing order is
                // moved to the selected customer.
                if (order == null) {
                    when (orderStatus) {
                        // The analytics event fires before the create request, whatever its
                        // outcome. Statuses other than these three log nothing.
                        OrderStatus.Draft, OrderStatus.NewQuote -> AirShipTracker().event("quote_created")
                        OrderStatus.NewInvoice -> AirShipTracker().event("invoice_created")
                        else -> {
                        }
                    }
                    viewModel.createNewOrder(orderStatus, needed.user.id, needed.channelResult?.id, { newOrder -> updateView(newOrder) })
                } else {
                    // The description and category are cleared while canUpdate is false, so
                    // nothing gated on canUpdate acts on these resets.
                    viewModel.canUpdate = false
                    bind.edtDescriptionTxt.setText(null)
                    ViewUtils.ensureGone(bind.layoutSelectedCat)
                    bind.tvSelectedCat.text = ""
                    viewModel.canUpdate = true
                    if(needed.channelResult != null) {
                        viewModel.setUserSelectedCategory(true)
                        // The failure callback only restores canUpdate. The fields cleared above
                        // stay empty.
                        viewModel.changeUser(needed.user.id, needed.channelResult.id, { updatedOrder -> updateView(updatedOrder) }, { viewModel.canUpdate = true })
                        viewModel.addNetworkTask(CategoryNT(needed.channelResult.catId))
                        bind.edtDescriptionTxt.setText(needed.channelResult.description.toEditable())
                        bind.tvSelectedCat.text = needed.channelResult.category
                        ViewUtils.ensureVisible(bind.layoutSelectedCat)
                    }else {
                        viewModel.setUserSelectedCategory(false)
                        viewModel.changeUser(needed.user.id, null, { updatedOrder -> updateView(updatedOrder) }, { viewModel.canUpdate = true })
                    }
                }
            }
        })

        viewModel.lDataSelectedSuggestion.observe(viewLifecycleOwner,
                { suggestion ->
                    suggestion?.run {
                        ViewUtils.ensureVisible(bind.layoutSelectedCat)
                        bind.tvSelectedCat.text = "Catégorie : ${suggestion.suggestion.name.capitalize()}"
                        viewModel.addNetworkTask(CategoryNT(suggestion.suggestion.categoryId))
                    } ?: ViewUtils.ensureGone(bind.layoutSelectedCat)
                })

        viewModel.orderLd.observe(viewLifecycleOwner, { order ->
            if (order != null) {
                // Stored so that later creations and analytics use the status of the order being
                // shown.
                orderStatus = order.orderStatus
                bind.appBar.title = order.orderStatus.title
                bind.btnSend.text = order.orderStatus.btnText
                updateView(order)
            }
        })

        viewModel.total.observe(viewLifecycleOwner) {
            if (it != null) {
                updatePrice(it)
            }
        }

        viewModel.totalTi.observe(viewLifecycleOwner) {
            // A null total is shown as zero. With the French currency format, 1234.5 reads roughly
            // "1 234,50 €".
            bind.tvTotal.text = format.format(it ?: 0.0)
        }

        viewModel.pricingConditionsLd.observe(viewLifecycleOwner) { pricingConditions ->
            if (pricingConditions != null) {
                bind.tvPaymentLate.text = if (pricingConditions.lastPaymentActivated) "Taux d’intérêt légal en vigueur" else "Pas d'intérêts"

                val calendar = CivilCalendar(locale = Locale.FRANCE)
                // The due date is today plus lifeTim days, so 30 gives the date one month ahead.
                calendar.add(Calendar.DAY_OF_YEAR, pricingConditions.lifeTim)

                val dateFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.FRANCE)
                bind.tvPaymentDays.text = "${pricingConditions.lifeTim} jour(s) - ${dateFormat.format(calendar.getTime())}"
                bind.tvTotalText.text = if (pricingConditions.taxActivates) "Total TTC" else "Net à payer"
                bind.tvAllowVat.text = if (pricingConditions.taxActivates) "Assujetti à la TVA" else "TVA non applicable, art. 293 B du CGI"

                val insuranceList = pricingConditions.insuranceList
                if (insuranceList.isEmpty()) {
                    bind.tvInsuranceSecondary.text = "Aucune attestation d'assurance ajoutée."
                    ViewUtils.ensureGone(bind.layoutInsuranceContent)
                } else {
                    bind.tvInsuranceSecondary.text = "Attestations d'assurance consultables par votre client :"
                    ViewUtils.ensureVisible(bind.layoutInsuranceContent)
                    // Cleared before adding, so a repeated emission doesn't duplicate the
                    // insurance rows.
                    bind.layoutInsuranceContent.removeAllViews()
                    insuranceList.forEach {
                        bind.layoutInsuranceContent.addView(FragmentProInssuranceItemBinding.inflate(layoutInflater).also { bind -> bind.tvName.text = it.formattedName }.root)
                    }
                }
            }
        }
        // Set only after every observer is attached.
        hadSetUp = true
    }

}
