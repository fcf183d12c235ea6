/*
 * Shows a bank account's holder name, address, BIC and IBAN in one of two modes chosen in
 * onCreateView. If an account was passed to create, it is displayed and the button just goes back.
 * Otherwise the fragment loads the saved account through the view model, turns the button into a
 * red delete action, and deletes only after the user confirms in a pop-up. The account must
 * therefore be set before the view is built.
 */
package talmeno.ilokyou.fragment.cash_balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import kotlin.jvm.JvmStatic

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentShowBankAccountBinding
import talmeno.ilokyou.entity.payment.BankAccount
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.showError

class ShowBankAccountFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so other fragments in that activity share this instance.
     */
    private val viewModel: CashBalanceViewModel by activityViewModels()

    /**
     * Set by create(bankAccount) or later by the load callback; null at view creation selects
     * delete mode.
     */
    private var bankAccount: BankAccount? = null
    /**
     * Read by the click handler to choose between confirming deletion and simply going back.
     */
    private var delete: Boolean = false

    private lateinit var bind: FragmentShowBankAccountBinding

    private fun setUpView() {
        // Does nothing while no account is known, so the loading view stays shown until data
        // arrives.
        bankAccount?.let { ba ->
            bind.tvUserName.text = ba.userName
            bind.tvAddress.text = ba.address
            bind.tvBic.text = ba.bic
            bind.tvIban.text = ba.iban

            bind.loadingView.ensureGone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentShowBankAccountBinding.inflate(inflater, container, false)

        bankAccount?.let {
            setUpView()
        } ?: run {
            // No account passed in: load the saved one and offer to delete it
            delete = true
            bind.btnFinish.setText("Supprimer")
            bind.btnFinish.setMainColor(R.color.red_60)

            // The first lambda handles failure by showing the error and leaving the screen after
            // 200 ms; the second receives the loaded account.
            viewModel.getBankAccount({
                it.showError(view)
                myTimer(200) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }, {
                bankAccount = it
                setUpView()
            })
        }

        bind.btnFinish.setOnDebouncedClickListener {
            if (delete) {
                // Nothing is deleted until the user picks "Supprimer"; the cancel button's action
                // is empty.
                GenericPopUpDialog().apply {
                    setTitle("Supprimer compte bancaire")
                    setMessage("Vous êtes sur le point de supprimer ce compte bancaire de votre solde ElteTra. Souhaitez-vous vraiment continuer ?")
                    addTextViewButton(this@ShowBankAccountFragment.getString(R.string.cancel_cta), null) {}
                    addTextViewButton("Supprimer", null) {
                        // On failure the error is shown and the screen stays open; on success a
                        // toast is shown and the screen closes.
                        viewModel.deleteBankAccount({
                            it.showError(this@ShowBankAccountFragment.view)
                        }, {
                            PimpMyToast(this@ShowBankAccountFragment.context).greenTopToast("Le compte bancaire a été supprimé ")
                            this@ShowBankAccountFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                        })
                    }
                }.show(childFragmentManager)
            } else {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        return bind.root
    }

    companion object {

        @JvmStatic
        fun create(): ShowBankAccountFragment {
            return ShowBankAccountFragment()
        }

        @JvmStatic
        fun create(bankAccount: BankAccount): ShowBankAccountFragment {
            val fragment = ShowBankAccountFragment()
            fragment.bankAccount = bankAccount
            return fragment
        }
    }
}
