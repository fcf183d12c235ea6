/*
 * Edits the name, pre-tax unit price and VAT rate of a catalogue article, showing a live pre-tax
 * amount, VAT amount and total. Whether VAT applies is read from the activity-scoped view model's
 * pricing conditions. It can be changed by opening the pricing-conditions screen, whose result
 * rewrites vat, the labels and the view model. Text watchers turn field edits into unitPrice and
 * vat and call updatePrice. On validation, checkValid must pass; onValid then gets a new Article
 * or one keeping the edited article's id and recyclerId, and the screen closes.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import java.text.NumberFormat
import java.util.Locale
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProArticleBottomSheetBinding
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.DevisListType
import talmeno.ilokyou.fragment.membership.company.PricingConditionsDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.toEditable

class ProArticleNewEditFragment : BaseFragment() {

    companion object {
        /**
         * A null article means creation mode. The field must be set before onCreateView runs,
         * because that method reads it once to choose the title, prefill the fields and show the
         * delete button.
         */
        fun create(article: Article? = null) = ProArticleNewEditFragment().apply {
            this.article = article
        }
    }

    private val viewModel: ProArticleViewModel by activityViewModels()

    /**
     * Only consulted when creating; if it is null, no Article reaches onValid, yet the screen
     * still closes.
     */
    var getId: (() -> Long)? = null
    var onValid: ((Article) -> Unit)? = null
    var onDelete: ((Article) -> Unit)? = null

    private var article: Article? = null
    /**
     * Kept equal to unitPrice plus its VAT by updatePrice and sent as priceTtc.
     */
    private var total = 0.0
    private var unitPrice = 0.0
    /**
     * Percentage rate; 20 until the pricing conditions or the rate field change it, and forced to
     * 0 while VAT is off.
     */
    private var vat = 20.0
    private var showVat = true

    private lateinit var bind: FragmentProArticleBottomSheetBinding
    private val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)

    /**
     * Handles the pricing-conditions screen's result only on RESULT_OK; a cancelled screen leaves
     * every value as it was. The new activation flag is also written back to the shared view
     * model.
     */
    private val actRes = activityForResult { r ->
        if (r.resultCode == Activity.RESULT_OK) r.data?.apply {
            showVat = getBooleanExtra("vat_activ", true)
            val tva = getDoubleExtra("base_vat", 20.0)
            viewModel.pricingConditions?.taxActivates = showVat
            if (showVat.not()){
                vat = 0.0
                bind.row3.ensureGone()
                bind.tvTotalText.text = "Net à payer"
                bind.tvTitleVat.text = "TVA (0%)"
                bind.tvTotalVat.text = "0,00 €"
                bind.tvVatDesc.setText(R.string.vat_unactiv_desc)
            }
            else{
                bind.tvTitleVat.text = "TVA"
                bind.tvTotalText.text = "Prix total TTC"
                // showVat is already true here, so the setText below passes through the rate
                // watcher, which parses the same value back into vat.
                vat = tva
                bind.edtTva.setText(String.format("%.2f", vat).toEditable())
                bind.tvVatDesc.setText(R.string.vat_activ_desc)
                bind.row3.ensureVisible()
            }
            updatePrice()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentProArticleBottomSheetBinding.inflate(inflater, container, false)
        bind.appBar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        // Missing pricing conditions are treated as VAT active.
        showVat = viewModel.pricingConditions?.taxActivates ?: true

        if (showVat.not()){
            // Set before any field watcher exists, so with VAT off the total always equals the
            // unit price.
            vat = 0.0
            bind.row3.ensureGone()
            bind.tvTotalText.text = "Net à payer"
            bind.tvTitleVat.text = "TVA (0%)"
            bind.tvTotalVat.text = "0,00 €"
            bind.tvVatDesc.setText(R.string.vat_unactiv_desc)

        }
        else{
            bind.tvTitleVat.text = "TVA"
            bind.tvVatDesc.setText(R.string.vat_activ_desc)
        }

        bind.tvVatDesc.setOnDebouncedClickListener {
            actRes.launch(NavigatorActivity.newIntent(requireContext(), PricingConditionsDestination))
        }

        bind.edtUnitPrice.addCurrencyFilter(allowNegative = true)
        bind.edtUnitPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) bind.layoutEdtUnitPrice.error = null
                // A lone minus sign is not a price yet
                if (s?.length == 1 && s.contains("-")) return
                // A comma becomes a dot, so "12,5" parses to 12.5. Text that still fails to parse
                // counts as 0.0.
                unitPrice = try {
                    s.toString().replace(",", ".").toDouble()
                } catch (e: Exception) {
                    0.0
                }
                updatePrice()
            }
        })

        // These listeners are always attached. The rate watcher ignores changes while VAT is off,
        // so vat stays at 0 then.
        run {
            bind.edtTva.addCurrencyFilter()
            bind.edtTva.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if ((s?.length ?: 0) > 0) bind.layoutEdtTva.error = null
                    if (!showVat) return
                    vat = try {
                        val value = s.toString().replace(",", ".")
                        if (value.isEmpty()) 0.0 else value.toDouble()
                    } catch (e: Exception) {
                        // A non-empty rate that fails to parse falls back to 20.
                        20.0
                    }
                    // The clamping setText re-enters this watcher synchronously. For example,
                    // typing 150 makes the nested call set vat to 100, so the updatePrice below
                    // also uses 100.
                    if (vat > 100.0) bind.edtTva.setText("100,00".toEditable())
                    if (vat < 0) bind.edtTva.setText("0,00".toEditable())
                    updatePrice()
                }
            })
            bind.edtTva.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) return@setOnFocusChangeListener
                // An emptied rate becomes "0,00" on blur. With VAT active this sets vat to 0,
                // which checkValid then rejects.
                if ((bind.edtTva.text?.length ?: 0) == 0) bind.edtTva.setText("0,00".toEditable())
            }
        }

        bind.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotBlank() == true) bind.layoutEdtName.error = null
            }
        })

        bind.appBar.setTitle("Nouvel article")
        // Prefilling fires the watchers, so unitPrice and vat come from the article. The article's
        // rate only sticks while VAT is active.
        article?.let { art ->
            bind.appBar.setTitle("Éditer l'article")
            bind.edtName.setText(art.title.toEditable())
            bind.edtUnitPrice.setText(String.format("%.2f", art.priceHt).toEditable())
            bind.edtTva.setText(String.format("%.2f", art.vat).toEditable())
            bind.btnDelete.ensureVisible()
            bind.btnDelete.setOnDebouncedClickListener {
                GenericPopUpDialog().also { dialog ->
                    dialog.title = "Supprimer cet article ?"
                    dialog.message = "Souhaitez-vous supprimer ${art.title} de votre catalogue d'articles ? En confirmant sa suppression, vous ne pourrez plus l’utiliser lors de l'édition de vos devis et factures."
                    dialog.addTextViewButton(getString(R.string.cancel_cta), null) {}
                    dialog.addTextViewButton("Supprimer l'article", R.color.negative) {
                        // The owner removes the article through onDelete. The dialog's activity
                        // back press then closes this screen.
                        onDelete?.invoke(art)
                        dialog.activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }.show(childFragmentManager)
            }
        }

        // Only new articles with VAT active get the default rate; edited articles keep their own
        // rate.
        if (article == null && showVat){
            viewModel.pricingConditions?.apply {
                bind.edtTva.setText(String.format("%.2f", defaultTaxRate).toEditable())
            }
        }

        // Shows totals for the values prepared above, even if no watcher fired.
        updatePrice()
        bind.btnValid.setOnDebouncedClickListener {
            if (!checkValid()) return@setOnDebouncedClickListener
            // Without an onValid callback nothing is delivered, but the keyboard is still
            // dismissed and the screen closes.
            onValid?.let { valid ->
                if (article == null) getId?.let { id ->
                    valid(Article(id = id(), title = bind.edtName.text?.toString() ?: "", priceHt = unitPrice, vat = vat, priceTtc = total, type = DevisListType.WithPrice, recyclerId = 0L))
                }
                else valid(Article(
                    id = article!!.id,
                    title = bind.edtName.text?.toString() ?: "",
                    priceHt = unitPrice,
                    vat = vat,
                    priceTtc = total,
                    type = DevisListType.WithPrice,
                    recyclerId = article!!.recyclerId,
                    open = false
                ))
            }
            // Hides the keyboard before navigating back, so it does not stay open over the
            // previous screen.
            Keyboard.forceDismiss(bind.root)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        return bind.root
    }

    override fun onStop() {
        // Also hides the keyboard when the screen stops by any other route.
        Keyboard.forceDismiss(bind.root)
        super.onStop()
    }

    private fun updatePrice() {
        // For example, a unitPrice of 50 at 20% gives a vatAmount of 10 and a total of 60. All
        // three are shown in the French euro currency format.
        val vatAmount = vat * unitPrice / 100
        total = unitPrice + vatAmount
        bind.tvTotalHt.text = format.format(unitPrice)
        bind.tvTotalVat.text = format.format(vatAmount)
        bind.tvTotal.text = format.format(total)
    }

    /**
     * Runs every check instead of stopping at the first failure, so each invalid field shows its
     * own error at once.
     */
    private fun checkValid(): Boolean {
        var isValid = true
        if (bind.edtName.text.isNullOrBlank()) {
            isValid = false
            bind.layoutEdtName.error = "Ce champ doit être renseigné (1 caractères minimum, 100 maximum)"
        }
        if (bind.edtTva.text.isNullOrBlank() && showVat) {
            isValid = false
            bind.layoutEdtTva.error = "Ce champ doit être renseigné"
        }
        // A zero rate is refused only while VAT is active; with VAT off, vat is always 0.
        if (vat == 0.0 && showVat) {
            isValid = false
            bind.layoutEdtTva.error = "Ce champ n'accepte pas 0"
        }
        if (bind.edtUnitPrice.text.isNullOrBlank()) {
            isValid = false
            bind.layoutEdtUnitPrice.error = "Ce champ doit être renseigné"
        }
        return isValid
    }
}
