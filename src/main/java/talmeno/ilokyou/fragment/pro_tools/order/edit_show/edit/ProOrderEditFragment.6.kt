package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import talmeno.ilokyou.activity.pick.PickCategoriesActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditBinding
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.membership.company.AssurancesDestination
import talmeno.ilokyou.fragment.membership.company.PricingConditionsDestination
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerType
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.DepositNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.GetFileBottomSheet
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.SectionsBottomSheet
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

class ProOrderEditFragment : BaseFragment() {

    lateinit var bind: FragmentProDevisNewEditBinding
    /**
     * Every child screen's success or finish callback sets this, and it is never reset here.
     */
    var updated = false
    /**
     * This starts at 0.0, so checking the deposit box before a value is set queues a 0.0 deposit,
     * the same as unchecking.
     */
    private var acompteValue = 0.0
    var orderStatus: OrderStatus = OrderStatus.None

    @SuppressLint("SetTextI18n")
    private lateinit var pickCategoryResult: ActivityResultLauncher<Intent>

    // Shows the description error when focus leaves a blank or too short description
    private fun onDescriptionFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val text = bind.edtDescriptionTxt.text
            if (!text.isNullOrBlank()) {
                // A blank text, or one under 25 characters, shows the error. Gaining focus changes
                // nothing.
                if (text.length < 25) {
                    ViewUtils.ensureVisible(bind.layoutTextError)
                }
            } else {
                ViewUtils.ensureVisible(bind.layoutTextError)
            }
        }
    }

    // Toggles the deposit block and queues the matching deposit update
    private fun onAcompteCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        bind.layoutAcompte.visibility = if (isChecked) View.VISIBLE else View.GONE
        updated = true
        if (isChecked) {
            // The `!!` throws if dropType's text is null, so the type field must be filled before
            // the box is toggled.
            getViewModel().addNetworkTask(DepositNT(acompteValue, bind.dropType.text!!.toString()))
        } else {
            // Unchecking always queues a 0.0 deposit with the current type rather than dropping
            // the earlier task.
            getViewModel().addNetworkTask(DepositNT(0.0, bind.dropType.text!!.toString()))
        }
    }

    private fun setupBtnListeners() {
        bind.btnChangeCat.setOnDebouncedClickListener {
            pickCategoryResult.launch(
                PickCategoriesActivity.newIntent(
                    requireContext(),
                    CategoryType.SERVICE,
                    intArrayOf(),
                    ArrayList(), AccentColor.ORANGE,
                    PickCategoriesActivity.Configuration(false, false, false, "Sélectionnez une catégorie")
                )
            )
        }
        bind.btnUserEdit.setOnDebouncedClickListener {
            // The click does nothing while no order is loaded in the view model.
            getViewModel().order?.let { order ->
                ProCustomerNewFragment.create(
                    email = order.customer.phone,
                    sourceType = ProCustomerViewModel.Companion.SourcesTypes.Order,
                    type = ProCustomerType.EditFromOrder,
                    customer = order.customer,
                    orderId = order.id
                ).apply {
                    setOnSuccess { this@ProOrderEditFragment.updated = true }
                }.run {
                    // This goes through the activity's fragment manager and does nothing if the
                    // fragment is detached. The conditions and insurance screens use
                    // parentFragmentManager instead.
                    this@ProOrderEditFragment.activity?.supportFragmentManager?.addFragment(this)
                }
            }
        }
        // The flag is the only difference between changing the customer and creating a new one.
        bind.btnChangeUser.setOnDebouncedClickListener { showSelectUser(false) }
        bind.btnNewCustomer.setOnDebouncedClickListener { showSelectUser(true) }

        bind.btnAddSection.setOnDebouncedClickListener {
            SectionsBottomSheet.create().apply {
                setOnValid { this@ProOrderEditFragment.updated = true }
            }.show(childFragmentManager, null)
        }

        bind.btnAddFile.setOnDebouncedClickListener {
            GetFileBottomSheet.create().show(childFragmentManager, null)
        }
        // These three buttons run the same action.
        bind.btnEdit.setOnDebouncedClickListener { addItemToOrder() }
        bind.btnEditB.setOnDebouncedClickListener { addItemToOrder() }
        bind.btnAddArticle.setOnDebouncedClickListener { addItemToOrder() }

        bind.btnEditConditions.setOnDebouncedClickListener {
            PricingConditionsDestination.toFragment().apply {
                setOnSuccess { this@ProOrderEditFragment.updated = true }
            }.run {
                this@ProOrderEditFragment.parentFragmentManager.addFragment(this)
            }
        }
        bind.btnEditInsurance.setOnDebouncedClickListener {
            AssurancesDestination.toFragment().apply {
                setOnFinish { this@ProOrderEditFragment.updated = true }
            }.run {
                this@ProOrderEditFragment.parentFragmentManager.addFragment(this)
            }
        }
        bind.btnSend.setOnDebouncedClickListener {
            onBtnSend()
        }
        bind.btnPreview.setOnDebouncedClickListener {
            // Each `?.apply` is skipped on null, so the click does nothing when bts() gives no
            // sheet for the current status.
            orderStatus.bts()?.apply {
               setTinyOrder(getViewModel().order?.toTinyOrder())
           }?.apply {
               setOnSuccess { this@ProOrderEditFragment.updated = true }
           }?.apply {
                // This check always passes.
                setCheck { true }
           }?.apply {
               this.show(this@ProOrderEditFragment.childFragmentManager, null)
           }
        }
    }

}
