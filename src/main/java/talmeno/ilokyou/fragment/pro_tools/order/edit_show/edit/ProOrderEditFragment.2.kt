package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.app.Activity
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditBinding
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils

// The main send button runs a direct action or opens a confirmation dialog, depending on the
// order's status.
// Members used here but declared elsewhere in the class:
//   fun checkValid(): Boolean
//   fun getViewModel(): ProOrderNewViewModel
//   fun handleError(e: CallError)
class ProOrderEditFragment : BaseFragment() {

    // region INFO
    lateinit var bind: FragmentProDevisNewEditBinding
    /**
     * Set back to false at the start of every confirmed server action.
     */
    private var updated = false
    // endregion

    // region BUTTONS
    private var orderStatus: OrderStatus = OrderStatus.None
    /**
     * Runs only after checkValid() passes. Each handled status either acts at once (Sent) or asks
     * for confirmation first. Any other status, including None, does nothing beyond setting the
     * result.
     */
    private fun onBtnSend() {
        // Invalid input stops here, so no result is set and no event is tracked.
        if (!checkValid()) return
        // On indique à l'activité appelante qu'il y a du nouveau
        activity?.setResult(Activity.RESULT_OK)
        // Workflow différent en fonction du statut de la commande
        when (orderStatus) {
            // Sent is the only status that sends without a dialog: one tap sends a reminder
            // straight away.
            OrderStatus.Sent -> {
                // The toast appears before orderRevive is called, so it shows even if the request
                // then fails.
                PimpMyToast(requireContext())
                    .greenTopToast("Un SMS de relance a été envoyé à votre client.")
                // The button stays disabled and the progress bar stays visible until the
                // completion callback re-enables them. This blocks repeated taps while a request
                // is pending.
                ViewUtils.enableContent(bind.btnSend, false)
                ViewUtils.ensureVisible(bind.pgbValid)
                val animal = "Customer reminder"
                // The event is tracked when the button is tapped, so an action whose dialog is
                // later cancelled is still counted.
                matomoTracker.trackEvent("My software", animal, orderStatus.apiValue)
                // The first lambda is the error path and the trailing one is the completion path.
                viewModel.orderRevive({ handleError(it) }) {
                    ViewUtils.enableContent(bind.btnSend, true)
                    ViewUtils.ensureGone(bind.pgbValid)
                }
            }
            // A signed quote is turned into an invoice. The message states that the invoice can
            // still be edited before it is issued.
            OrderStatus.Signed -> {
                val animal = "Create invoice"
                matomoTracker.trackEvent("My software", animal, orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Créer la facture"
                dialog.setMessage("Souhaitez-vous créer une facture à partir de ce devis ?" +
                    " Elle en reprendra tous les éléments et vous pourrez si vous le souhaitez" +
                    " la modifier avant de l'émettre.")
                // The cancel button has no colour and an empty action.
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Facturer", R.color.orange_premier) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderInvoice({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(parentFragmentManager)
            }
            // ToSend and NewInvoice share the same issue flow, which calls orderEmit.
            OrderStatus.ToSend -> {
                val animal = "Issue invoice"
                matomoTracker.trackEvent("My software", animal, orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Émettre la facture"
                dialog.setMessage("Souhaitez-vous émettre ce brouillon en facture officielle ?" +
                    " Un numéro de facture lui sera attribuée, vous pourrez l'envoyer à votre client." +
                    " Cette action est irréversible, vous ne pourrez plus la modifier.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                // The negative colour marks an action the message calls irreversible: once issued,
                // the invoice gets a number and can no longer be modified.
                dialog.addTextViewButton("Émettre la facture", R.color.negative) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderEmit({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(parentFragmentManager)
            }
            // Invoiced and Payed share the same flow: after confirmation the invoice is sent by
            // SMS and/or email through orderSend.
            OrderStatus.Invoiced -> {
                val animal = "Send"
                matomoTracker.trackEvent("My software", animal, orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Envoyer la facture"
                dialog.setMessage("Votre facture va être envoyée par SMS et/ou mail à votre client")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Envoyer", R.color.orange_premier) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    ViewUtils.ensureVisible(bind.pgbValid)
                    updated = false
                    viewModel.orderSend({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(childFragmentManager)
            }
            // Draft and NewQuote share this flow. orderSend is the same call used for invoices,
            // and the message states that a number is assigned before the quote is sent for
            // electronic signature.
            OrderStatus.Draft -> {
                val animal = "Send"
                matomoTracker.trackEvent("My software", animal, orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Envoyer le devis"
                dialog.setMessage("Un numéro va être attribué à votre devis." +
                    " Il va ensuite être envoyé par SMS et/ou mail à votre client," +
                    " qui pourra le signer électroniquement.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Envoyer le devis", R.color.orange_premier) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderSend({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(childFragmentManager)
            }
            // A refused quote is moved back to draft through orderBackToDraft. The message warns
            // that it must be sent again for the client to see the changes.
            OrderStatus.Refused -> {
                val animal = "Edit"
                matomoTracker.trackEvent("My software", animal, orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Modifier"
                dialog.setMessage("Ce devis a déjà été envoyé à votre client. Si vous le modifiez " +
                    "et que vous souhaitez que votre client en prenne connaissance, vous devrez " +
                    "le lui renvoyer. Votre devis repassera au statut Brouillon.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Modifier", R.color.negative) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderBackToDraft({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(parentFragmentManager)
            }
            OrderStatus.Payed -> {
                val animal = "Send"
                matomoTracker.trackEvent("My software", animal, orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Envoyer la facture"
                dialog.setMessage("Votre facture va être envoyée par SMS et/ou mail à votre client")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Envoyer", R.color.orange_premier) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderSend({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(childFragmentManager)
            }
            OrderStatus.NewQuote -> {
                val animal = "Send"
                matomoTracker.trackEvent("My software", animal, orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Envoyer le devis"
                dialog.setMessage("Un numéro va être attribué à votre devis." +
                    " Il va ensuite être envoyé par SMS et/ou mail à votre client," +
                    " qui pourra le signer électroniquement.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Envoyer le devis", R.color.orange_premier) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderSend({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(childFragmentManager)
            }
            // Identical to the ToSend branch.
            OrderStatus.NewInvoice -> {
                val animal = "Issue invoice"
                matomoTracker.trackEvent("My software", animal, orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Émettre la facture"
                dialog.setMessage("Souhaitez-vous émettre ce brouillon en facture officielle ?" +
                    " Un numéro de facture lui sera attribuée, vous pourrez l'envoyer à votre client." +
                    " Cette action est irréversible, vous ne pourrez plus la modifier.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Émettre la facture", R.color.negative) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderEmit({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(parentFragmentManager)
            }
            else -> return
        }

    }
    // endregion
}
