/*
 * Lets the user pick phone contacts or type mobile numbers, then sends those numbers to the shared
 * view model to ask them for a review. onCreateView inflates the binding and connects the adapter.
 * onViewCreated wires the buttons, collects askedReview, starts the fetch of already-asked numbers
 * and asks for contact permission, which loads device contacts into the adapter when granted. A
 * Success state hands the asked numbers to the adapter before checkAndAddContacts. Sending filters
 * checked contacts, normalizes them with formatPhoneNumber and posts them, popping twice on
 * success.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review

import android.Manifest.permission.READ_CONTACTS
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.R
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentShareLinkBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.review.manage_review.adapter.ShareLinkAdapter
import talmeno.ilokyou.util.AVRequestPermission
import talmeno.ilokyou.util.AskPermission
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.contact_helper.ContactHelper
import talmeno.ilokyou.util.extensions.addPhoneNumberFormattingWatcher
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.view.AVNewTextField

/**
 *Fragment qui permet à l'utilisateur de solliciter ses contacts pour laisser un avis.
 *
 *Les contacts sélectionnés ou ajoutés manuellement reçoivent ensuite le lien d'évaluation par SMS.
 *
 *Si aucun contact n'a été sélectionné ou bien si aucun mobile n'a été ajouté, un message d'erreur s'affiche.
 *
 *L'utilisateur ne peut pas solliciter plus de 25 contacts à la fois.
 */
class ShareLinkFragment : BaseFragment() {

    //data binding manuel
    var _bind: FragmentShareLinkBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val bind: FragmentShareLinkBinding get() = _bind!!

    //adapter
    internal val adapter: ShareLinkAdapter by lazy {
        // Created on first access and held by the fragment instance, so it and its contacts
        // outlive a destroyed view of the same instance.
        ShareLinkAdapter()
    }

    /**
     * The add button in the dialog is enabled only when the field's text length is exactly this
     * value; it is also the field's character cap.
     */
    private val MAX_PHONE_NUMBER_LENGHT = 14

    companion object {
        /**
         * Builds the fragment without arguments.
         */
        fun create() = ShareLinkFragment()
    }

    /**
     * Passe le numero de telephone entrer par l'utilisateur dans un format correct
     */
    internal fun formatPhoneNumber(rawPhoneNumber: String): String {
        // Keeps digits only, then turns a leading 33 into 0: "+33 6 12 34 56 78" gives
        // "33612345678", then "0612345678". "06 12 34 56 78" gives "0612345678", and empty input
        // gives "".
        val cleanerPhoneNumber = rawPhoneNumber.replace("[^0-9]".toRegex(), "")
        return if (cleanerPhoneNumber.startsWith("33")) {
            "0" + cleanerPhoneNumber.substring(2)
        } else {
            cleanerPhoneNumber
        }
    }

    private fun readContacts() {
        // Only called from the permission grant callback, so the list is filled only when contacts
        // may be read.
        ContactHelper(requireContext()).getAllContacts(this) {
            adapter.getContacts(it)
        }
    }

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance.
     */
    private val viewModel: ShareLinkFragmentViewModel by activityViewModels()

    private fun setupListener() {
        bind.btnAddPhoneNumber.setOnDebouncedClickListener(true) {
            // A new field is built on each click, so every dialog opens empty.
            val avPhoneNumber = AVNewTextField(requireContext())

            GenericPopUpDialog().also { dialog ->
                dialog.setTitle("Ajouter un numéro de téléphone mobile")
                dialog.setHideComponent(false)
                dialog.setHideCloseButton(true)

                avPhoneNumber.layoutParams =
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        setMargins(0, 0, 0, 0)
                    }

                avPhoneNumber.isOptional = false
                avPhoneNumber.setHelperText("Ce numéro de téléphone mobile s’ajoutera à la liste des contacts à inviter")
                avPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE)
                avPhoneNumber.setMaxCharacter(MAX_PHONE_NUMBER_LENGHT)
                avPhoneNumber.bind.edtContentText.addPhoneNumberFormattingWatcher()
                // Any length other than the maximum disables button 1 and clears the error state,
                // so an earlier rejection disappears as soon as the user edits.
                avPhoneNumber.doAfterTextChanged {
                    it?.let {
                        if (it.length == MAX_PHONE_NUMBER_LENGHT) {
                            dialog.setButtonState(1, true)
                        }else{
                            dialog.setButtonState(1, false)
                            avPhoneNumber.setOnError(false)
                            avPhoneNumber.setHelperText("Ce numéro de téléphone mobile s’ajoutera à la liste des contacts à inviter")
                        }
                    }
                }

                //add components
                dialog.addComponent(listOf(avPhoneNumber))

                //add cancel button
                val cancelCTA = getString(R.string.cancel_cta).capitalize()
                dialog.addTextViewButton(cancelCTA, null) {
                    Keyboard.forceDismiss(dialog.requireView())
                }

                //add positive button
                dialog.addAVButton(
                    "AJOUTER",
                    requireContext(),
                    R.color.information,
                    false,
                    0,
                    true,
                    true
                ) {
                    // The format check below uses this raw text, so "+33 6…" is rejected because
                    // it does not start with 06 or 07.
                    val phoneNumber = avPhoneNumber.text!!

                    val hasIncorrectForm =
                        !phoneNumber.startsWith("06") && !phoneNumber.startsWith(
                            "07"
                        )

                    // The own-number error takes priority over the format error. Both numbers are
                    // compared through formatPhoneNumber.
                    val isOwnNumber = formatPhoneNumber(phoneNumber) == formatPhoneNumber(dataHolder().currentUser.mobilePhone)
                    if (hasIncorrectForm || isOwnNumber) {
                        if (isOwnNumber) {
                            avPhoneNumber.setOnError(true)
                            avPhoneNumber.setErrorText("Vous ne pouvez pas ajouter votre propre numéro de téléphone mobile.")
                        }else{
                            avPhoneNumber.setOnError(true)
                            avPhoneNumber.setErrorText("Veuillez respecter le format requis : 06XXXXXXXX ou 07XXXXXXXX")
                        }
                    } else {
                        // The number is stored normalized. On either error branch the dialog stays
                        // open so the user can correct the entry.
                        adapter.addContactPhoneNumberAtTop(
                            formatPhoneNumber(phoneNumber),
                            true
                        )
                        // The keyboard is dismissed before the dialog, while requireView still has
                        // a view to return.
                        Keyboard.forceDismiss(dialog.requireView())
                        dialog.dismissAllowingStateLoss()
                    }
                }
                // Shown on childFragmentManager, which ties the dialog to this fragment.
                dialog.show(childFragmentManager)
            }
        }

        //quand l'utilisateur appuis sur le bouton "partager"
        bind.btnSendLink.setOnDebouncedClickListener { btn ->
            val checkedContact = adapter.contacts.filter {
                it.isChecked
            }

            // The message depends on the contact permission. With it, a list exists to pick from.
            // Without it, only typed numbers can be in the list. Both branches reset the button's
            // loading state and stop before posting.
            if(checkedContact.isEmpty() && AVRequestPermission.hasPermisssionFor(requireContext(), listOf(READ_CONTACTS))){
                bind.tvError.text = "Veuillez sélectionner au moins un contact"
                bind.layoutError.ensureVisible()
                btn.isLoading(false)
                return@setOnDebouncedClickListener
            }else if(checkedContact.isEmpty() && !AVRequestPermission.hasPermisssionFor(requireContext(), listOf(READ_CONTACTS))){
                bind.tvError.text = "Veuillez ajouter au moins un numéro de téléphone"
                bind.layoutError.ensureVisible()
                btn.isLoading(false)
                return@setOnDebouncedClickListener
            }

            // Each checked number is normalized the same way as manual entries, so "+33 7…" and
            // "07…" are sent alike.
            val contactMobilePhone = ArrayList(checkedContact.map {
                formatPhoneNumber(it.contact.phoneNumber)
            })

            // Success pops the parent back stack twice, leaving this screen and the one beneath
            // it. Error shows a toast and re-enables the button.
            viewModel.post(contactMobilePhone, onError = {
                PimpMyToast(requireContext()).error(it)
                btn.isLoading(false)
            }, onSuccess = {
                parentFragmentManager.popBackStack()
                parentFragmentManager.popBackStack()
                PimpMyToast(context).greenTopToast("Nous avons envoyé votre lien d’évaluation par SMS aux contacts sélectionnés.")
            })
        }
    }

    private fun setupView() {
        bind.rvContacts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bind.rvContacts.adapter = adapter

        // Any item click hides a visible error banner from a failed send.
        adapter.onClickItem = {
            if(bind.layoutError.isVisible) bind.layoutError.ensureGone()
        }

        // Called by the adapter when the user checks more contacts than it allows.
        adapter.onTooMuchChecked = {
            PimpMyToast(context).orangeTopToast("Vous ne pouvez pas solliciter plus de 25 contacts à la fois")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before setupView, which reads bind.
        _bind = FragmentShareLinkBinding.inflate(inflater, container, false)
        setupView()
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading bind throws until the next onCreateView.
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set here, after onCreateView has created the binding they use.
        setupListener()

        this.observeOnCreate {
            // collectLatest cancels handling of a state when a newer one arrives.
            viewModel.askedReview.collectLatest {
                when(it){
                    is UiState.Error -> {
                        it.error.showError(bind.root)
                        bind.loadingView.ensureGone()
                        // On failure the activity's back stack is popped, closing this screen.
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    UiState.Loading -> {
                        bind.loadingView.ensureVisible()
                    }
                    is UiState.Success -> {
                        bind.loadingView.ensureGone()
                        // The asked numbers reach the adapter before checkAndAddContacts runs, so
                        // that call sees them. This fragment does not order this branch against
                        // readContacts delivering contacts.
                        adapter.getAlreadyAskedInfo(alreadyAskedNumbers = it.data.askedMobilePhones)
                        adapter.checkAndAddContacts()
                    }
                }
            }
        }

        //Launch fetch the asked_review,contacts
        viewModel.getAskedContacts()

        // Without permission no device contacts are read, and only numbers added through the
        // dialog can be sent.
        AskPermission().askContacts(this) {
            readContacts()
        }
    }
}
