/*
 * Collects a single order line (name, quantity, unit price before tax, discount, VAT rate,
 * description) and shows its price breakdown while the user types. Each numeric field's watcher
 * parses its text into a private field and calls updatePrice, which rebuilds the breakdown rows
 * and stores the total that checkValid later writes into the article. Whether VAT applies is read
 * from the view model's pricing conditions and can change when the pricing conditions screen
 * returns a result. On submit the article is mutated in place and sent as a patch, an add, or a
 * catalogue save followed by an add, with the button locked until a callback runs. The article and
 * flag must be set, as create does, before the view is built.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditAddArticlesBtsBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawBinding
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.fragment.membership.company.PricingConditionsDestination
import talmeno.ilokyou.fragment.pro_tools.items.ProArticleViewModel
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.counterText
import talmeno.ilokyou.util.extensions.toDouble
import talmeno.ilokyou.util.extensions.toEditable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class ArticleAddForOrder : BaseFragment() {
    /**
     * Set only by create; onCreateView reads it for the title and the delete button, and
     * checkValid reads it to choose patch versus add.
     */
    private var isEdit = false

    lateinit var bind: FragmentProDevisNewEditAddArticlesBtsBinding
    /**
     * Handed to the view model callbacks on success; checkValid does nothing if this or article is
     * null.
     */
    var onValid: ((Article) -> Unit)? = null
    var onDelete: ((Article) -> Unit)? = null
    var article: Article? = null

    /**
     * Created lazily on first access through the given store, extras and factory producers; holds
     * the pricing conditions and the order add and patch calls.
     */
    private val viewModel: ProOrderNewViewModel by createViewModelLazy(
        ProOrderNewViewModel::class,
        ActivityViewModelsStoreProducer(this),
        ActivityViewModelsExtrasProducer(null, this),
        ActivityViewModelsFactoryProducer(this)
    )

    /**
     * Runs all three field checks before deciding, so every failing field shows its error at once
     * rather than only the first.
     */
    private fun checkValid() {
        var isValid = true

        if (bind.edtName.text == null || bind.edtName.text!!.length < 2) {
            bind.layoutEdtName.error = "1 caractère minimum requis"
            isValid = false
        }

        if (bind.edtQuantity.text == null || bind.edtQuantity.text!!.isBlank() || bind.edtQuantity.text.toDouble() == 0.0) {
            bind.layoutEdtQuantity.error = "La quantité minimum doit être 1."
            isValid = false
        }

        if (bind.edtUnitPrice.text.isNullOrBlank()) {
            bind.layoutEdtUnitPrice.error = "Ce champ est obligatoire"
            isValid = false
        }

        // A shown VAT rate of 0 blocks submission through this branch alone, without touching
        // isValid; an empty VAT field becomes "0,00" on focus loss and lands here.
        if (showVat && vat == 0.0) {
            bind.layoutEdtVat.error = "Ce champ n'accepte pas 0"
        } else {
            if (isValid) {
                // Local copies of the var properties let the null check smart-cast, and they keep
                // the same instances for the callbacks below.
                val onValidCopy = onValid
                val articleCopy = article
                if (onValidCopy != null && articleCopy != null) {
                    // Disabling the button and showing the progress bar prevents a second
                    // submission; every error callback below undoes both.
                    bind.btnValid.isEnabled = false
                    bind.pgbValid.ensureVisible()
                    articleCopy.commment = bind.edtDescriptionTxt.text?.toString()
                    articleCopy.quantity = quantity
                    // With VAT off the stored rate is forced to 0.0 whatever the field holds,
                    // matching what updatePrice used for total.
                    articleCopy.vat = if (showVat) vat else 0.0
                    articleCopy.priceHt = unitPrice
                    // total is the value last computed by updatePrice, so it reflects the current
                    // fields only because every watcher calls updatePrice.
                    articleCopy.priceTtc = total
                    articleCopy.remiseType = bind.dropTypeRemise.text!!.toString()
                    articleCopy.remise = remise
                    articleCopy.title = bind.edtName.text!!.toString()

                    if (isEdit) {
                        viewModel.patchItemToOrder(
                            articleCopy,
                            showVat,
                            {
                                PimpMyToast(requireContext()).error(it)
                                bind.btnValid.isEnabled = true
                                bind.pgbValid.ensureGone()
                            },
                            CheckValidArticleCallback3(onValidCopy, this)
                        )
                    } else {
                        if (bind.cbSave.isChecked) {
                            // Saves the article into the catalogue first, then adds it to the order
                            val owner = lazy(LazyThreadSafetyMode.NONE, CheckValidOwnerProducer(CheckValidFragmentProducer(this)))
                            // The catalogue view model is built per click, with an owner resolved
                            // lazily from this fragment.
                            val articleViewModel by createViewModelLazy(
                                ProArticleViewModel::class,
                                CheckValidStoreProducer(owner),
                                CheckValidExtrasProducer(null, owner),
                                CheckValidFactoryProducer(this, owner)
                            )
                            articleViewModel.addArticle(
                                articleCopy,
                                showVat,
                                {
                                    bind.btnValid.isEnabled = true
                                    bind.pgbValid.ensureGone()
                                },
                                {
                                    // On catalogue success the article list is refetched, and the
                                    // id returned by the catalogue is copied onto the article
                                    // before it is added to the order.
                                    viewModel.artFetchAll()
                                    articleCopy.id = it.id
                                    viewModel.addItemToOrder(
                                        articleCopy,
                                        showVat,
                                        CheckValidErrorAction(this),
                                        CheckValidArticleCallback5(onValidCopy, this)
                                    )
                                }
                            )
                        } else {
                            viewModel.addItemToOrder(
                                articleCopy,
                                showVat,
                                {
                                    bind.btnValid.isEnabled = true
                                    bind.pgbValid.ensureGone()
                                    PimpMyToast(context).error()
                                },
                                CheckValidArticleCallback7(onValidCopy, this)
                            )

                        }
                    }
                }
            }
        }
    }

    /**
     * Each step is rounded to cents before the next. Example: unit price 10, quantity 3, 10 %
     * discount, VAT 20 gives 30.00 HT, 3.00 discount, 27.00 after discount, 5.40 VAT, 32.40 total.
     * In € mode a discount of 5 gives 25.00, 5.00 VAT, 30.00 total.
     */
    private fun updatePrice() {
        if (!showVat) {
            vat = 0.0
        }

        val priceHt = roundToCents(unitPrice * quantity)
        // Any dropdown text other than "€", including an empty one, is treated as a percentage.
        val isPercentage = bind.dropTypeRemise.text!!.toString() != "€"
        val reductionAmountHt = roundToCents(
            if (isPercentage) {
                ((remise ?: 0.0) * priceHt) / 100
            } else {
                // A null discount (empty field) counts as 0.0 in both modes.
                remise ?: 0.0
            }
        )

        val priceHtAfterReduce = roundToCents(priceHt - reductionAmountHt)
        val vatAmountOnHtAfterReduce = roundToCents((vat * priceHtAfterReduce) / 100)
        val priceTtc = roundToCents(priceHtAfterReduce + vatAmountOnHtAfterReduce)

        // Rows are rebuilt from scratch on every call, so repeated calls never stack duplicate
        // lines.
        bind.layoutPrice.removeAllViews()

        val layoutPrice = bind.layoutPrice

        val priceHtTxt = format.format(priceHt)
        layoutPrice.addView(priceRow("Prix HT", priceHtTxt))

        // Discount rows appear only when the rounded discount is strictly positive; a negative €
        // amount raises the price without showing them.
        if (reductionAmountHt > 0.0) {
            val reductionAmountHtTxt = format.format(reductionAmountHt)
            layoutPrice.addView(priceRow("Remise HT", reductionAmountHtTxt))

            val htAfterReduceTxt = format.format(priceHtAfterReduce)
            layoutPrice.addView(priceRow("Prix remisé HT", htAfterReduceTxt))
        }

        val vatLabelTxt = if (showVat) {
            "TVA"
        } else {
            "TVA (0%)"
        }
        val vatAmountTxt = format.format(vatAmountOnHtAfterReduce)
        layoutPrice.addView(priceRow(vatLabelTxt, vatAmountTxt))

        // Stored for checkValid, which copies it into priceTtc.
        total = priceTtc
        bind.tvTotal.text = format.format(priceTtc)
    }

    private var unitPrice = 0.0
    private var quantity: Double = 1.0
    /**
     * Null means the discount field is empty, distinct from an entered 0.
     */
    private var remise: Double? = null
    /**
     * Starts at 20.0 and is overwritten by the VAT watcher, by the pricing conditions result, or
     * set to 0.0 whenever VAT is off.
     */
    private var vat: Double = 20.0
    private var total: Double = 0.0

    /**
     * Inflates one label/value row with its padding removed for the breakdown container.
     */
    private fun priceRow(label: String, value: String): View {
        return FragmentProDevisNewEditRawBinding.inflate(layoutInflater).also {
            it.layoutRaw.setPadding(0, 0, 0, 0)
            it.tvName.text = label
            it.tvValue.text = value
        }.root
    }

    /**
     * BigDecimal(Double) takes the exact binary value before HALF_UP rounding, so 2.675, stored
     * slightly below, rounds to 2.67 rather than 2.68.
     */
    private fun roundToCents(value: Double): Double {
        return BigDecimal(value)
            .setScale(2, RoundingMode.HALF_UP)
            .toDouble()
    }

    /**
     * French currency format, e.g. 32.4 is shown as "32,40 €".
     */
    private val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)
    private var showVat = true
    /**
     * Handles the result of the pricing conditions screen: it reads the extras "vat_activ"
     * (default true) and "base_vat" (default 20.0), then copies the flag into the shared pricing
     * conditions.
     */
    private val actRes = activityForResult {
        if (it.resultCode == RESULT_OK) {
            it.data?.apply {
                showVat = getBooleanExtra("vat_activ", true)
                val baseVat = getDoubleExtra("base_vat", 20.0)

                viewModel.pricingConditionsLd.value?.let { cond ->
                    cond.taxActivates = showVat
                }

                if (!showVat) {
                    vat = 0.0
                    bind.layoutVat.ensureGone()
                    bind.tvTotalText.text = "Net à payer"
                    bind.tvVatDesc.text = string(R.string.vat_unactiv_desc)
                } else {
                    bind.layoutVat.ensureVisible()
                    bind.tvTotalText.text = "Prix total TTC"
                    vat = baseVat
                    // Writing the field fires the VAT watcher, which parses the text again and
                    // calls updatePrice before the explicit call below.
                    bind.edtVat.text = "%.2f".format(vat).toEditable()
                    bind.tvVatDesc.text = string(R.string.vat_activ_desc)
                }

                updatePrice()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProDevisNewEditAddArticlesBtsBinding.inflate(
            inflater, container, false
        )
        bind.apply {
            appBar.apply {
                // isEdit must already be set here, since the title and delete visibility are fixed
                // once at inflation.
                setTitle(if (isEdit) {
                    "Éditer l'article"
                } else {
                    "Ajouter un article"
                })
                setNavigationOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }

            val btnDeleteCopy = btnDelete
            btnDeleteCopy.isVisible = isEdit

            edtDescriptionTxt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.also {
                        // Passes the current text to counterText with the bounds 0 and 500.
                        tvCounterDescription.counterText(0, 500, it, true)
                    }
                }
            })

            // Read before the VAT section below so the initial visibility and rate follow the
            // stored pricing conditions.
            viewModel.pricingConditionsLd.value?.also {
                showVat = it.taxActivates
            }



            // ======================= DEBUT PRIX UNITAIRE HT ================================== \\
            edtUnitPrice.addCurrencyFilter(true)
            edtUnitPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Clears the error as soon as anything is typed, before parsing.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isNotEmpty()) {
                        bind.layoutEdtUnitPrice.error = null
                    }
                    // A lone minus sign is left alone until a number follows it
                    if (s != null && s.length == 1 && s.contains("-")) {

                    } else {
                        // Commas are turned into dots so both decimal separators parse; any text
                        // that still fails to parse counts as 0.0.
                        unitPrice = try {
                            s.toString().replace(",", ".").toDouble()
                        } catch (_: Exception) {
                            0.0
                        }

                        if (showVat) {
                            // && binds tighter than ||, so VAT drops to 0.0 when the price is
                            // negative, or when it is non-zero while the VAT field is blank.
                            // Example: a price of -5 forces the rate to 0.
                            vat = if (unitPrice < 0.0 || unitPrice != 0.0 && bind.edtVat.text.isNullOrBlank()) {
                                0.0
                            } else {
                                vat
                            }
                        }

                        updatePrice()
                    }
                }
            })
            // ======================= FIN PRIX UNITAIRE HT ==================================== \\






            // =============================== DEBUT TVA ======================================= \\
            if (!showVat) {
                bind.layoutVat.ensureGone()
                bind.tvVatDesc.setText(R.string.vat_unactiv_desc)
                vat = 0.0
            } else {
                bind.tvVatDesc.setText(R.string.vat_activ_desc)
                bind.layoutVat.ensureVisible()
            }

            edtVat.addCurrencyFilter()
            edtVat.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isNotEmpty()) {
                        bind.layoutEdtVat.error = null
                    }
                    // An empty field means 0.0, while unparseable text falls back to 20.0.
                    vat = try {
                        val vatTxt = s.toString().replace(",", ".")
                        if (vatTxt.isEmpty()) 0.0 else vatTxt.toDouble()
                    } catch (_: Exception) {
                        20.0
                    }

                    if (vat > 100) {
                        // Rewriting the text fires this watcher again, which parses 100 into vat
                        // before the outer call reaches updatePrice; the same holds for the 0
                        // bound below.
                        edtVat.text = "100,00".toEditable()
                    }

                    if (vat < 0.0) {
                        edtVat.text = "0,00".toEditable()
                    }

                    updatePrice()
                }
            })
            edtVat.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Leaving the field empty would keep vat at 0.0 silently; filling "0,00" makes
                    // the state visible, and checkValid then rejects it when VAT is shown.
                    if (bind.edtVat.text == null || bind.edtVat.text.isNullOrEmpty()) {
                        bind.edtVat.setText("0,00".toEditable())
                    }
                }
            }
            // ================================= FIN TVA ======================================= \\








            // =============================== DEBUT QUANTITÉ ================================== \\
            edtQuantity.addCurrencyFilter()
            edtQuantity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isNotEmpty()) {
                        bind.layoutEdtQuantity.error = null
                    }
                    // An empty quantity counts as 1 for pricing, while checkValid still reports
                    // the empty field as invalid.
                    quantity = if (s == null || s.isBlank()) {
                        1.0
                    } else {
                        s.toString()
                            .replace(",", ".")
                            .toDouble()
                    }
                    updatePrice()
                }
            })
            // ================================= FIN QUANTITÉ ================================== \\






            // =============================== DEBUT NOM =================================== \\
            edtName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The error is cleared only once the name reaches two characters, the same
                    // length checkValid requires.
                    if (s != null && s.length > 1) {
                        bind.layoutEdtName.error = null
                    }
                }
            })
            // ================================= FIN NOM =================================== \\







            // =============================== DEBUT REMISE ================================= \\
            val arrayAdapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.text_view_item
            ).also {
                it.addAll("€", "%")
            }

            dropTypeRemise.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Switching between € and % changes how the same discount number is applied, so
                // the price is recomputed.
                override fun afterTextChanged(s: Editable?) {
                    updatePrice()
                }
            })

            dropTypeRemise.setAdapter(arrayAdapter)

            tvRemise.addCurrencyFilter()
            tvRemise.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Blank text clears the discount to null instead of 0.0.
                    remise = if (s == null || s.isBlank()) {
                        null
                    } else {
                        s.toString()
                            .replace(",", ".")
                            .toDouble()
                    }
                    val isCurrency = bind.dropTypeRemise.text!!.toString() == "€"
                    remise?.also {
                        // Only percentages are clamped to 0–100, by rewriting the text, which
                        // fires this watcher again with the bounded value; € amounts are left
                        // unbounded.
                        if (!isCurrency) {
                            if (it > 100) {
                                bind.tvRemise.text = "100,00".toEditable()
                            }
                            if (it < 0) {
                                bind.tvRemise.text = "0,00".toEditable()
                            }
                        }
                    }
                    updatePrice()
                }
            })
            // ================================= FIN REMISE ================================== \\






            tvVatDesc.setOnDebouncedClickListener {
                // The pricing conditions screen can switch VAT on or off; its answer comes back
                // through actRes.
                actRes.launch(
                    NavigatorActivity.newIntent(requireContext(), PricingConditionsDestination)
                )
            }

            btnInfo.setOnDebouncedClickListener {
                GenericPopUpDialog().also { gpd ->
                    gpd.message = "En cochant cette case, vous enregistrerez cet élément (nom de l’article, prix unitaire et TVA) dans votre catalogue d'articles afin de pouvoir le ré" +
                            "utiliser sur d'autres devis ou factures."
                    gpd.addTextViewButton("Ok", R.color.negative, OnCreateViewNoOp12)
                }.show(childFragmentManager)
            }

            // Prefill runs after every watcher is attached, so each text assignment below parses
            // its value and refreshes the breakdown.
            article?.also { art ->
                edtName.text = art.title.toEditable()
                // A stored quantity of 0 is shown as 1.
                edtQuantity.text = (if (art.quantity == 0.0) 1.0 else art.quantity).toString().toEditable()
                // A zero price leaves the field empty, so checkValid will ask for it.
                if (art.priceHt != 0.0) edtUnitPrice.text = "%.2f".format(art.priceHt).toEditable()
                // The discount type comes before the amount, whose watcher bounds a percentage only.
                dropTypeRemise.setText(art.remiseType, false)
                tvRemise.text = art.remise?.let { re ->
                    "%.2f".format(re).toEditable()
                }
                edtVat.text = "%.2f".format(art.vat).toEditable()
                edtDescriptionTxt.text = art.commment?.toEditable()

                // The catalogue save option is offered only when the article's recyclerId is -1.
                layoutSave.isVisible = art.recyclerId == -1L

            } ?: run {
                // Without an article the VAT field starts from the default rate in the pricing
                // conditions, if they are loaded.
                viewModel.pricingConditionsLd.value?.also {
                    bind.edtVat.text = "%.2f".format(it.defaultTaxRate).toEditable()
                }
            }

            val btnValidCopy = btnValid
            btnValidCopy.setOnDebouncedClickListener {
                // Everything, including the save mode and the choice between patch and add, is
                // decided inside checkValid at click time.
                checkValid()
            }

            btnDeleteCopy.setOnDebouncedClickListener {
                GenericPopUpDialog().apply {
                    title = "Supprimer cet article ?"
                    message = "Souhaitez-vous supprimer cet article ?"
                    addTextViewButton(this@ArticleAddForOrder.getString(R.string.cancel_cta), null, OnCreateViewNoOp16)
                    // Deletion goes through onDelete only, then the form closes; nothing happens if
                    // no article is set.
                    addTextViewButton("Supprimer", R.color.negative, OnCreateViewDeleteAction(this@ArticleAddForOrder, this))
                }.show(childFragmentManager)
            }
        }

        return bind.root
    }

    override fun onPause() {
        // Hides the soft keyboard before the fragment pauses so it is not left open over the next
        // screen.
        Keyboard.forceDismiss(bind.root)
        super.onPause()
    }

    companion object {
        /**
         * Sets the edit flag and the article on a fresh instance; onValid and onDelete are
         * assigned separately by the caller.
         */
        fun create(isEdit: Boolean, article: Article): ArticleAddForOrder {
            return ArticleAddForOrder().also {
                it.isEdit = isEdit
                it.article = article
            }
        }
    }
}
