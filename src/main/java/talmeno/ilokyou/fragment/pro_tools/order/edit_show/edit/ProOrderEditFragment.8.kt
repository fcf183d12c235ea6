package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.annotation.SuppressLint
import android.view.View
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditBinding
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrdersItemsAdapter
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class ProOrderEditFragment : BaseFragment() {

    lateinit var bind: FragmentProDevisNewEditBinding
    private var action: OrderDeepLinkAction? = null

    var needRefresh = false
        private set

    private var acompteValue = 0.0

    private var needCheck = false

    val adapter: ProOrdersItemsAdapter = ProOrdersItemsAdapter()

    var updated = false


    @SuppressLint("SetTextI18n")
    private fun updateView(order: Order) {
        // Subtitle is shown only once the order has a number, e.g. "D-12 - Mis à jour " followed
        // by createDate; with no number it is cleared.
        bind.appBar.setSubTitle(if (order.devisNumber.isEmpty()) null else order.devisNumber.let { if (it.isEmpty()) "" else "$it - " } + "Mis à jour ${order.createDate}")
        // Elvis binds tighter than ==, so a null or 0.0 deposit falls back to the default deposit,
        // and to 0.0 if none is loaded.
        acompteValue = if (order.depositAmount ?: 0.0 == 0.0) {
            getViewModel().pricingConditionsLd.value?.defaultDepositAmount ?: 0.0
        } else order.depositAmount ?: (getViewModel().pricingConditionsLd.value?.defaultDepositAmount
            ?: 0.0)

        bind.btnChangeUser.visibility = if (order.customerCanBeChanged()) View.VISIBLE else View.GONE
        setUpCustomerView(order.customer)
        when (order.orderStatus) {
            // For these statuses the preview button loses its label.
            OrderStatus.Sent, OrderStatus.Signed, OrderStatus.ToSend, OrderStatus.Invoiced -> {
                bind.btnPreview.text = null
            }
            else -> {}
        }

        // Conditions and insurance are editable only while the order has no number.
        bind.btnEditConditions.visibility = if (order.devisNumber.isEmpty()) View.VISIBLE else View.GONE
        bind.btnEditInsurance.visibility = if (order.devisNumber.isEmpty()) View.VISIBLE else View.GONE


        bind.pgbCustomerLoader.ensureGone()
        bind.btnNewCustomer.ensureGone()
        bind.appBar.setShowOptionsBtn(true)
        bind.layoutNext.enableContent(true)
        bind.edtDescriptionTxt.isEnabled = true
        bind.btnEdit.isEnabled = true
        bind.btnEditB.isEnabled = true
        bind.btnAddArticle.isEnabled = true
        bind.btnAddSection.isEnabled = true
        bind.cbAcompte.isEnabled = true
        bind.btnAddFile.isEnabled = true
        bind.btnEditInsurance.isEnabled = true
        bind.btnEditConditions.isEnabled = true
        bind.btnSend.enableContent(true)
        bind.btnPreview.enableContent(true)
        bind.constraintLayout7.enableContent(true)
        //Category
        if (order.categoryTitle != null) {
            bind.layoutSelectedCat.ensureVisible()
            getViewModel().setUserSelectedCategory(true)
        }
        bind.tvSelectedCat.text = "Catégorie : ${order.categoryTitle?.capitalize() ?: ""}"
        //Description
        bind.edtDescriptionTxt.setText(order.description.toEditable())
        getViewModel().setDescription(order.description)
        //Acompte
        if (order.orderStatus.orderType == OrderType.Invoice) {
            bind.layoutRootDeposit.ensureGone()
            bind.cbAcompte.isChecked = false
        } else {
            bind.layoutRootDeposit.ensureVisible()
            bind.dropType.setText(order.depositType, false)

            if (order.depositAmount != null) {
                // Deposit
                bind.tvAcompte.text = String.format("%.2f", order.depositAmount).toEditable()
                bind.cbAcompte.isChecked = true
            } else {
                // Without a stored deposit the field is prefilled with the fallback value but left
                // unchecked.
                bind.tvAcompte.text = String.format("%.2f", acompteValue).toEditable()
                bind.cbAcompte.isChecked = false
            }
        }

        //Devis
        adapter.updateItems(order.articles)
        bind.layoutEmptyItem.visibility =
            if (order.articles.isEmpty()) View.VISIBLE else View.GONE

        bind.loadingView.ensureGone()
        // Updates are allowed only after every field has been filled from the order.
        getViewModel().setCanUpdate(true)

        // Validation is rerun only when a previous check has asked for it.
        if (needCheck) checkValid()
        updated = false

        action?.let {
            when (it) {
                OrderDeepLinkAction.ReviveCustomer,
                OrderDeepLinkAction.Invoice,
                OrderDeepLinkAction.Send -> {
                    onBtnSend()
                }
                OrderDeepLinkAction.Pay -> {
                    takeCash()
                }
                else -> Unit
            }
            // The deep-link action runs once and is cleared so later refreshes don't send or take
            // payment again.
            action = null
        }

    }



}
