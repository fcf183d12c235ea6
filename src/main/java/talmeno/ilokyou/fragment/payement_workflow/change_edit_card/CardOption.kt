/*
 * Shows a bottom sheet of actions for one payment card: a title, a set-as-default button and a
 * delete button behind a confirmation popup. The card sits in a plain field set by create(card);
 * when it is null, as after create(), only the close button is wired. Both actions go through the
 * CardsViewModel shared with the host activity. On success they ask the parent
 * ChangeEditCardFragment, if that is the parent, to reload its cards, and then close the sheet.
 */
package talmeno.ilokyou.fragment.payement_workflow.change_edit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.CreditCardOptionsBinding
import talmeno.ilokyou.entity.payment.NewCreditCard
import talmeno.ilokyou.entity.payment.NewCreditCard.CardStatus
import talmeno.ilokyou.fragment.payement_workflow.CardsViewModel
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.setOnDebouncedClickListener

class CardOption : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so this sheet uses the same CardsViewModel instance as the other
     * fragments of that activity.
     */
    private val viewModel by activityViewModels<CardsViewModel>()

    private var card : NewCreditCard? = null
    private lateinit var bind : CreditCardOptionsBinding


    companion object {

        @JvmStatic
        fun create() = CardOption()

        @JvmStatic
        fun create(card : NewCreditCard) : CardOption {
            val outgoing = CardOption()
            outgoing.card = card
            return outgoing
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set here, before the dialog is built, or the sheet keeps the default
        // style.
        setStyle(STYLE_NORMAL , R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = CreditCardOptionsBinding.inflate(layoutInflater, container, false)

        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }

        // The title is the name, a space, then the numbers in brackets: name "Perso" with numbers
        // "1234" gives "Perso (1234)", and a null or blank name gives "(1234)".
        card?.let { card ->

            bind.title.text = "${if(card.name.isNullOrBlank()) "" else "${card.name} "}(${card.numbers})"

            when(card.status){

                // Active and Unknown cards show the default button only when they are not already
                // the default; every other status hides it, together with its divider.
                CardStatus.Active, CardStatus.Unknown ->{
                    bind.btnCardDefault.isVisible =  !card.isDefault
                    bind.divider3.isVisible =  !card.isDefault
                }

                else ->{
                    bind.btnCardDefault.ensureGone()
                    bind.divider3.ensureGone() }
            }

            bind.btnCardDefault.setOnDebouncedClickListener {
                // A failure shows the error message as a toast and leaves the sheet open.
                viewModel.setCardToDefault(card.id , {PimpMyToast(context).error(it)}, {
                    (parentFragment as? ChangeEditCardFragment)?.getCards()
                    dismissAllowingStateLoss()
                })
            }

            bind.btnDeleteCard.setOnDebouncedClickListener {
                // Shown through childFragmentManager, so the popup is a child of this sheet rather
                // than of the card list.
                GenericPopUpDialog().apply {
                    title = "Supprimer"
                    message = "Vous êtes sur le point de supprimer cette carte de manière irréversible. Souhaitez-vous vraiment continuer ?"
                    // Cancel has no colour and an empty action, so it only closes the popup.
                    addTextViewButton(this@CardOption.getString(R.string.cancel_cta).capitalize(), null) {}

                    addTextViewButton("SUPPRIMER" , R.color.negative){
                        viewModel.deleteCard(card.id , {PimpMyToast(this@CardOption.context).error(it)}, {
                            // The popup is a child of this sheet and is gone by now, so the card list
                            // lives on the sheet's parent, and the toast and the dismiss are the sheet's
                            (this@CardOption.parentFragment as? ChangeEditCardFragment)?.getCards()
                            PimpMyToast(this@CardOption.context).greenTopToast("Votre carte a été supprimée")
                            this@CardOption.dismissAllowingStateLoss()
                        })
                    }
                }.show(childFragmentManager)
            }
        }

        return bind.root
    }
}
