/*
 * Shows the user's cash balance screen and gates payouts to their bank account. Each time the
 * fragment resumes it fetches a `Balance` through a view model shared with the host activity,
 * caches it in `balance`, copies the amount into the shared user data and redraws the KYC status,
 * IBAN, amount and any pending transfer. The click handlers read only the cached `balance`, so
 * before the first successful fetch they fall back to their null cases. After a confirmed
 * transfer, the bottom sheet calls `getBalance` again to refresh the screen.
 */
package talmeno.ilokyou.fragment.cash_balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMyCashBalanceBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.payment.Balance
import talmeno.ilokyou.entity.payment.KycStatus
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.toStringCurrency
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MyCashBalanceFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun create() = MyCashBalanceFragment()
    }


    /**
     * Scoped to the host activity, so other fragments in that activity share the same instance.
     */
    private val viewModel: CashBalanceViewModel by activityViewModels()

    /**
     * Stays null until the first successful fetch, and every handler below tests it before use.
     */
    private var balance: Balance? = null

    /**
     * Assigned in `onCreateView`, which runs before `onResume`, so `getBalance` finds it set.
     */
    private lateinit var bind: FragmentMyCashBalanceBinding

    /**
     * Disables the IBAN and KYC buttons for the duration of the request. Only the success path
     * turns them back on, so after an error they stay disabled while the screen closes.
     */
    fun getBalance() {
        enableContent(bind.layoutBtnIban, false)
        enableContent(bind.layoutBtnKyc, false)
        // On success the amount is written into the shared user data with `copy`, which replaces
        // only `balance` and keeps the other user fields. The screen is then redrawn from the
        // cached value.
        viewModel.getBalance(
            onError = {
                it.showError(view)
                myTimer(200L) {
                    // Runs 200 ms after the error is shown and leaves the screen through the back
                    // dispatcher.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            },
            onSuccess = {
                matomoTracker.trackEvent("Solde", "Virer", "clic")
                balance = it
                dataHolder().userObservableData.value =
                    dataHolder().userObservableData.value.copy(balance = it.balance)
                enableContent(bind.layoutBtnIban, true)
                enableContent(bind.layoutBtnKyc, true)
                setUpView()
            }
        )
    }

    /**
     * Does nothing while `balance` is null, so the loading view stays visible until a fetch
     * succeeds.
     */
    private fun setUpView() {
        balance?.let {
            //kyc status
            bind.tvKycStatus.apply {
                // The KYC status supplies the label, a color resource used for both text and icon
                // tint, and an icon resource.
                text = it.kycStatus.text

                setTextColor(ContextCompat.getColor(requireContext(), it.kycStatus.textColor))

                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ContextCompat.getColorStateList(requireContext(), it.kycStatus.textColor)
                )

                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), it.kycStatus.iconRes), null, null, null
                )

            }

            //iban number
            bind.tvIbanNumber.apply {
                // The `if` is an expression: each branch styles the view and its last value
                // becomes the text. A missing IBAN shows a red warning with "À compléter", and a
                // present one shows the IBAN with a bank icon in the primary color.
                text = if (it.iban == null) {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.negative))
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.negative
                        )
                    )
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_triangle_exclamation_dp16_regular
                        ), null, null, null
                    )
                    "À compléter"
                } else {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_primary))
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.text_color_primary
                        )
                    )
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        IconGenerator(IconName.BuildingColumns).build(requireContext()), null, null, null
                    )
                    it.iban
                }
            }

            //balance
            bind.layoutPrice.background.setTint(ContextCompat.getColor(requireContext(), R.color.forest_30))
            bind.tvPrice.text = it.balance.toStringCurrency(true)

            //under transfert
            if (it.awaitingPayoutAmount != null) {
                // The pending-transfer banner appears only when a payout amount is awaiting.
                // Otherwise it is removed from the layout.
                bind.layoutPaymentUnderTransfert.ensureVisible()
                bind.tvPaymentUnderTransfert.text = "Une demande de virement de ${it.awaitingPayoutAmount.toStringCurrency(true)} vers votre compte est déjà en cours."
            } else {
                bind.layoutPaymentUnderTransfert.ensureGone()
            }

            //end
            bind.loadingView.ensureGone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentMyCashBalanceBinding.inflate(inflater, container, false)


        val currentUser = dataHolder().currentUser

        // The fee text depends on two flags. Premier and pro gives free up to 500€ a month,
        // Premier without pro gives free up to 200€, and anyone else pays a flat 1.8%.
        bind.tvPaymentTaxRate.text = when {
            currentUser.isPremierUser && currentUser.pro.isPro() -> "Coût : en tant qu’abonné Premier, gratuit jusqu’à 500€ / mois, puis 1,8% du montant du virement."
            currentUser.isPremierUser && !currentUser.pro.isPro() -> "Coût : en tant qu’abonné Premier, gratuit jusqu’à 200€ / mois, puis 1,8% du montant du virement."
            else -> "Coût : 1,8% du montant du virement."
        }

        bind.layoutBtnKyc.setOnDebouncedClickListener {
            // A null `balance` (not yet loaded) is routed to KYC validation, the same as
            // `ToVerify` and `Refused`. The other two statuses only show a toast.
            when (balance?.kycStatus) {
                null,
                KycStatus.ToVerify,
                KycStatus.Refused -> {
                    startActivity(
                        NavigatorActivity.newIntent(requireContext(), KYCValidationDestination)
                    )
                }

                KycStatus.UnderVerif -> {
                    PimpMyToast(context).orangeTopToast("Votre identité est actuellement en cours de vérification. Cette procédure peut prendre plus d’un jour ouvré. Merci de vérifier ultérieurement.")
                }

                KycStatus.Verified -> {
                    PimpMyToast(context).greenTopToast("Votre identité est vérifiée. Vous pouvez effectuer des virements vers votre compte bancaire.")
                }
            }
        }

        bind.layoutBtnIban.setOnDebouncedClickListener {
            // Opens the bank account view when an IBAN exists. Otherwise, including when `balance`
            // is still null, it opens the entry screen.
            if (balance?.iban != null) {
                startActivity(
                    NavigatorActivity.newIntent(requireContext(), ShowBankAccountDestination)
                )
            } else {
                startActivity(
                    NavigatorActivity.newIntent(requireContext(), BankAccountFragDestination)
                )
            }
        }

        // The checks run in order and the first match returns. For example, a user with
        // `UnderVerif` status and no IBAN gets the "en cours de vérification" dialog, not the
        // missing-information one, because that status is tested first.
        bind.btnSendCash.setOnDebouncedClickListener {
            it.isLoading(false)

            // Clicking before any fetch succeeds does nothing.
            if (this.balance == null) {
                return@setOnDebouncedClickListener
            }

            val pimpMyToast = PimpMyToast(context)

            if (balance!!.kycStatus == KycStatus.UnderVerif) {
                GenericPopUpDialog().apply {
                    setTitle("Informations en cours de vérification")
                    setMessage("Votre identité est actuellement en cours de vérification. Cette procédure peut prendre plus d’un jour ouvré. Merci de venir vérifier ultérieurement.")
                    addTextViewButton("J'ai compris", null) {}
                }.show(childFragmentManager)
                return@setOnDebouncedClickListener
            }

            // Covers every status other than `Verified` and `UnderVerif` (which was handled
            // above), and also a verified user who has no IBAN.
            if (balance!!.kycStatus != KycStatus.Verified || balance!!.iban == null) {
                GenericPopUpDialog().apply {
                    setTitle("Informations manquantes")
                    setMessage("Pour pouvoir effectuer un virement, la règlementation européenne impose au préalable la vérification d’identité. Vous devez également enregistrer un numéro de compte bancaire domicilié en France.")
                    addTextViewButton("J'ai compris", null) {}
                }.show(childFragmentManager)
                return@setOnDebouncedClickListener
            }

            // Blocks a second request while a payout is pending. The amount shown is the same one
            // as in the banner.
            if (balance!!.awaitingPayoutAmount != null) {
                pimpMyToast.orangeTopToast("Une demande de virement de ${balance!!.awaitingPayoutAmount!!.toStringCurrency(true)} vers votre compte est déjà en cours.")
                return@setOnDebouncedClickListener
            }

            // A balance of 0.0 or less blocks the transfer, so only a positive amount reaches the
            // confirmation sheet.
            if (balance!!.balance <= 0.0) {
                pimpMyToast.orangeTopToast("Votre solde est actuellement de 0,00€. Vous ne pouvez pas effectuer de virement vers votre compte bancaire.")
                return@setOnDebouncedClickListener
            }

            // The earlier IBAN check guarantees that `iban` is non-null at this point.
            CertifyPaymentBts
                .create(balance!!.iban!!)
                .apply {
                    // Refetches the balance after a confirmed transfer, so the pending-transfer
                    // banner and the amount update.
                    onSuccess = ::getBalance
                }
                .show(childFragmentManager, null)
        }

        return bind.root
    }

    /**
     * Refetching on each resume also picks up changes made on the KYC or bank account screens this
     * fragment opens.
     */
    override fun onResume() {
        super.onResume()
        getBalance()
    }
}
