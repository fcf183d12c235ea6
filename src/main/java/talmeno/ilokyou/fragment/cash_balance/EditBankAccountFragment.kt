/*
 * Lets the user enter a bank account name, an IBAN and an address, checks them locally, and posts
 * them through the activity-scoped CashBalanceViewModel. The address comes back from a search
 * screen launched for a result and is kept in addressSelected, which saving requires in addition
 * to a filled location field. A back-press callback registered in onCreateView asks for
 * confirmation before leaving. It is removed before the fragment is popped or replaced, so the
 * dialog does not reappear.
 */
package talmeno.ilokyou.fragment.cash_balance

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMyBankAccountBinding
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.payment.BankAccount
import talmeno.ilokyou.fragment.utils.SearchAddressDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.showError

class EditBankAccountFragment : BaseFragment() {

    /**
     * Scoped to the activity, so fragments of the same activity get the same view model instance.
     */
    private val viewModel: CashBalanceViewModel by activityViewModels()
    private lateinit var bind: FragmentMyBankAccountBinding
    /**
     * Stays null until the search screen returns an address; typing in the location field never
     * sets it.
     */
    private var addressSelected: ResourceUserAddressModel? = null

    private val actResAddress: ActivityResultLauncher<Intent> = activityForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            // On Android 13 (TIRAMISU) and later the typed getParcelable overload is used, and the
            // untyped one on older versions. A cancelled result or a missing extra leaves the
            // previous selection unchanged.
            val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.data?.extras?.getParcelable(
                    "address_selected",
                    ResourceUserAddressModel::class.java
                )
            else it.data?.extras?.getParcelable<ResourceUserAddressModel>("address_selected")

            if (address != null) {
                addressSelected = address
                bind.edtLocation.setText(address.fullAddress)
            }
        }
    }

    /**
     * Enabled from creation, it intercepts every back press while registered and shows the
     * confirmation dialog instead of leaving.
     */
    internal val backPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            GenericPopUpDialog().apply {
                title = "Quitter"
                message = "En quittant cet écran, vous perdrez les informations renseignées." +
                        " Souhaitez-vous vraiment quitter ?"
                addTextViewButton(this@EditBankAccountFragment.getString(R.string.cancel_cta), null) {}
                addTextViewButton("Quitter", R.color.negative) {
                    removeCallBack()
                }
            }.show(childFragmentManager)
        }
    }

    /**
     * Removes the callback before popping, so later back presses are no longer intercepted by this
     * fragment.
     */
    internal fun removeCallBack() {
        backPress.remove()
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun setUpListeners() {
        bind.edtIbanUser.addIBanFilter()
        bind.edtIbanUser.setOnClickToolTipAction {
            FindIbanBts.create().show(childFragmentManager, null)
        }
        bind.edtLocation.setOnClick {
            actResAddress.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    SearchAddressDestination(bind.edtLocation.text)
                )
            )
        }
        // validForm runs in full before the address check, so every invalid field gets its error
        // at once. Every failure path clears the button's loading state.
        bind.btnSave.setOnDebouncedClickListener { btn ->
            if (validForm() && addressSelected != null) {
                // The IBAN is sent with spaces stripped, matching the length check in validForm.
                // The location text is sent together with the selected address object.
                viewModel.postBankAccount(
                    BankAccount(
                        -1,
                        bind.edtName.text!!.toString(),
                        bind.edtIbanUser.text!!.toString().replace(" ", ""),
                        bind.edtLocation.text!!.toString(),
                        addressSelected,
                        ""
                    ), { error ->
                        btn.isLoading(false)
                        error.showError(view, false)
                        PimpMyToast(context).redTopToast(
                            "Une erreur s’est produite lors de l’enregistrement de ce compte bancaire." +
                                    " Merci de vérifier vos informations."
                        )
                    }) { bankAccount ->
                    backPress.remove()
                    // The callback is removed first so leaving is not blocked. This fragment is
                    // then replaced by the result screen, with popCurrent = true.
                    parentFragmentManager.replace(
                        newFragment = ShowBankAccountFragment.create(bankAccount),
                        popCurrent = true
                    )
                }
            } else btn.isLoading(false)
        }
    }

    /**
     * Every check runs and flags its own field, and the result is false if any check fails.
     * Example: "FR76 1234" passes the prefix check, but its stripped length of 8 is at most 26, so
     * the length error is set and false is returned.
     */
    private fun validForm(): Boolean {
        var is_valid = true
        if (addressSelected == null) {
            bind.edtLocation.onError("L'adresse ne semble pas correcte.")
            is_valid = false
        }
        // Catches an address that was selected and whose text was cleared afterwards.
        if (bind.edtLocation.text == null || bind.edtLocation.text!!.isEmpty()) {
            bind.edtLocation.onError("Ce champ est obligatoire.")
            is_valid = false
        }
        // The name must be 2 to 255 characters long, inclusive; "A" fails.
        if (bind.edtName.text == null || (bind.edtName.text!!.length < 2 || bind.edtName.text!!.length > 255)) {
            bind.edtName.onError("Ce champ est obligatoire.")
            is_valid = false
        }
        // The prefix is checked on the raw text and is case-sensitive, so " FR76…" and "fr76…"
        // both fail.
        if (!(bind.edtIbanUser.text ?: "").startsWith("FR")){
            bind.edtIbanUser.onError("Seuls les IBAN commençant par \"FR\" sont acceptés")
            is_valid = false
        }

        // Only IBANs of exactly 27 characters (spaces removed) are accepted
        when (bind.edtIbanUser.text?.replace(" ", "")?.length) {
            // The when has no else branch: a stripped length of exactly 27 matches no branch and
            // leaves is_valid unchanged.
            null -> {
                bind.edtIbanUser.onError("Ce champ est obligatoire.")
                is_valid = false
            }
            in Int.MIN_VALUE..26 -> {
                bind.edtIbanUser.onError("L'IBAN semble incorrecte veuillez la corriger")
                is_valid = false
            }
            in 28..Int.MAX_VALUE -> {
                bind.edtIbanUser.onError("L'IBAN semble incorrecte veuillez la corriger")
                is_valid = false
            }
        }
        return is_valid
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind must be set before setUpListeners, which uses its views.
        bind = FragmentMyBankAccountBinding.inflate(inflater, container, false)
        setUpListeners()
        // Tied to viewLifecycleOwner, so the callback is removed automatically when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPress)
        return bind.root
    }

    companion object {
        @JvmStatic
        fun create() = EditBankAccountFragment()
    }

}
