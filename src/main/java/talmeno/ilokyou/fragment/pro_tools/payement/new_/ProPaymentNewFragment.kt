/*
 * Collects and posts a new payment against an order. Watchers on the amount, method and comment
 * fields, plus the date picker callback, copy each input into a private field. When the button is
 * tapped, check() validates those fields, and only then is PaymentsViewModel.postOrderPayment
 * called. On success the caller's onSuccess receives the updated order and the screen closes; if
 * the invoice is now fully paid, the order screen opens with status Payed. Before the view is
 * created, the fragment must be built with create(), because onCreateView reads tinyOrder,
 * lastPayment and item to fill the header and prefill the form.
 */
package talmeno.ilokyou.fragment.pro_tools.payement.new_

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.aminography.primecalendar.civil.CivilCalendar
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.enums.EnumEntries
import org.joda.time.DateTime
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProPaymentNewBinding
import talmeno.ilokyou.entity.payment.PaymentItem
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.Order.Companion.TinyOrder
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.entity.pro_tools.PaymentsType
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderDestination
import talmeno.ilokyou.fragment.pro_tools.payement.PaymentsViewModel
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.counterText
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.toCashMoney
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ProPaymentNewFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so every listener and helper that uses it only runs after the view
     * exists.
     */
    private lateinit var bind : FragmentProPaymentNewBinding
    /**
     * Supplies the order id and status for the post, the header data, and the dueAmount used both
     * to prefill the amount and as its upper bound.
     */
    private var tinyOrder : TinyOrder? = null
    /**
     * When true, the amount field is prefilled with the whole remaining due, in the tinyOrder
     * block near the end of onCreateView.
     */
    private var lastPayment : Boolean = false
    /**
     * An existing payment whose amount, date and comment prefill the form; it is applied last, so
     * it overrides the other prefills.
     */
    private var item : PaymentItem? = null

    /**
     * Called with the order the server returns, before the toast is shown and before the screen is
     * closed.
     */
    var onSuccess : ((Order) -> Unit)? = null

    private val viewModel: PaymentsViewModel by viewModels()

    /**
     * When true, success finishes the hosting activity; when false, success only triggers a back
     * press.
     */
    var killActivity = true
    /**
     * Upper bound that check() compares the amount against; if it is null, the bound is 0.0, so
     * any positive amount is refused.
     */
    private var leftToPay : Double? = null

    //Inputs
    private var price : Double? = null
    /**
     * Holds the picked day at 00:01 local time, or the prefilled payment's creation date.
     */
    private var date : Date? = null
    /**
     * Stays null until the dropdown text matches a PaymentsType label through fromText;
     * onCreateView sets Transfert by default.
     */
    private var selectedPaymentMethod : PaymentsType? = null
    /**
     * Blank text is stored as null, so an empty comment is not sent as an empty string.
     */
    private var comment : String? = null

    companion object {
        /**
         * The three values are assigned in apply right after construction, which places them in
         * the fields before onCreateView reads them.
         */
        fun create(
            tinyOrder: TinyOrder,
            lastPayment: Boolean = false,
            item: PaymentItem? = null,
        ): ProPaymentNewFragment {
            return ProPaymentNewFragment()
                .apply {
                    this.tinyOrder = tinyOrder
                    this.lastPayment = lastPayment
                    this.item = item
                }
        }
    }

    /**
     * Runs every rule instead of stopping at the first failure, so all field errors appear at
     * once. Example: leftToPay 100.0 and price 120.0 show the dialog and return false, even when
     * the date is also missing.
     */
    private fun check(): Boolean {
        var isAllValid = true
        if (price == null) {
            bind.layoutPrice.error = "Merci de renseigner ce champ"

            isAllValid = false
        } else if (price!! > leftToPay ?: 0.0) {
            val formattedLeftToPay = "(${leftToPay?.toCashMoney()})"

            GenericPopUpDialog()
                .apply {
                    title = "Enregistrer un encaissement"
                    message = "Le montant d'un encaissement ne peut pas être supérieur du reste à payer de votre devis/facture $formattedLeftToPay"
                    addTextViewButton("Ok", talmeno.ilokyou.R.color.negative) {}
                }
                .show(childFragmentManager)
            isAllValid = false
        }

        if (date == null) {
            bind.layoutEdtBirthDate.error = "Merci de renseigner ce champ"

            isAllValid = false
        }

        // This rule sets no visible error; it only blocks the submission.
        if (selectedPaymentMethod == null) isAllValid = false

        return isAllValid
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentProPaymentNewBinding.inflate(
            inflater,
            container,
            false
        )

        // The amount is parsed with a comma read as a decimal point, so "12,5" becomes 12.5; text
        // that does not parse, such as an empty field, sets price to null.
        bind.edtPrice.addCurrencyFilter(true)
        bind.edtPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The error is only cleared here, never set, so emptying the field leaves it
                    // blank until check() runs again.
                    if (it.isNotEmpty()) bind.layoutPrice.error = null
                }

                // A lone "-" keeps the previous price
                if (s == null || s.length != 1 || !s.contains("-")) price = s.toString().replace(",", ".").toDoubleOrNull()
            }
        })

        bind.edtBirthDate.setOnDebouncedClickListener {
            val now = CivilCalendar(locale = Locale.FRANCE)
            val earliestDate = CivilCalendar(locale = Locale.FRANCE).apply {
                add(Calendar.YEAR, 115)
            }

            // The picker opens on the date already chosen, or on today when none is chosen.
            val consideredDate = date?.let {
                CivilCalendar(locale = Locale.FRANCE).apply { time = it }
            } ?: now

            getDatePicker(
                context = bind.root.context,
                cal = consideredDate,
            ) { _, mYear, mMonth, mDay ->

                val selectedDateTime = DateTime(mYear, mMonth + 1, mDay, 0, 1)

                // selectedDateTime adds one to the month because the picker's months start at 0
                // while Joda's start at 1; picking 3 March gives mMonth 2, which becomes month 3.
                date = selectedDateTime.toDate()
                bind.layoutEdtBirthDate.error = null

                bind.edtBirthDate.text =
                    Formatter.dd_slash_MM_slash_yyyy.print(selectedDateTime).toEditable()
            }.show()
        }

        //Config DropDownMenus
        val adapter = object : ArrayAdapter<String>(
            requireContext(),
            talmeno.ilokyou.R.layout.text_view_item
        ) {
            // Positions map to the enum entries in declaration order, and each row shows that
            // entry's text.
            val items: EnumEntries<PaymentsType> = PaymentsType.entries

            override fun getCount() = items.size
            override fun getItem(position: Int) = items[position].text
        }

        bind.dropInterest.setAdapter(adapter)
        bind.dropInterest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This watcher also fires on the programmatic setText calls at the end of
                // onCreateView, which is how the default method reaches selectedPaymentMethod.
                if (s != null) selectedPaymentMethod = PaymentsType.fromText(s.toString())
            }
        })


        bind.edtDescriptionTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length out of 1000.
                comment = if (s.isNullOrBlank()) null else s.toString()

                s ?: return

                bind.tvTextCount.counterText(0, 1000, s, true)
            }
        })

        tinyOrder?.let {
            it.dueAmount?.toDouble()?.let { dueAmount ->

                if (tinyOrder?.orderStatus == OrderStatus.Invoiced) {

                    // The amount watcher is already attached, so setting this text also updates
                    // price.
                    bind.edtPrice.text = dueAmount.toString().toEditable()

                    bind.edtPrice.requestFocus()
                }
            }
        }

        //Main Action
        bind.btnNewPayment.setOnDebouncedClickListener {
            // When check() fails, the shown errors or the dialog stay visible and nothing is sent.
            when {
                !check() -> {}

                else -> {
                    bind.pgbValid.ensureVisible()
                    // The button stays disabled while the request is in flight, so a second tap
                    // cannot post twice; both callbacks hide the progress bar and enable it again.
                    bind.btnNewPayment.isEnabled = false

                    // The non-null assertions on price, date and method hold because check()
                    // passed. On success, the order is passed to onSuccess, a toast is shown, the
                    // keyboard is dismissed and the screen is closed. If the returned invoice has
                    // a dueAmount of 0.0, the order screen is then started with status Payed.
                    viewModel.postOrderPayment(
                        tinyOrder!!.id,
                        payment = PaymentsViewModel.PostOrderPaymentItem(
                            orderType = tinyOrder!!.orderStatus.orderType,
                            amount = price!!,
                            date = date!!,
                            methode = selectedPaymentMethod!!,
                            comment = comment
                        ),
                        onError = { error ->
                            bind.pgbValid.ensureGone()

                            bind.btnNewPayment.isEnabled = true

                            when (error.apiError?.apiErrorEnum) {
                                ApiErrors.MISSING_OR_BAD_PARAMETER -> {
                                    // Validation errors are sent by field name: amount and date go
                                    // to their input layouts, and any other field is shown as a
                                    // red toast.
                                    error.apiError.errors.forEach { fieldError ->
                                        when (fieldError.fieldName) {
                                            "amount" -> bind.layoutPrice.error = fieldError.message

                                            "date" -> bind.layoutEdtBirthDate.error = fieldError.message

                                            else -> PimpMyToast(requireContext()).redTopToast(
                                                fieldError.message
                                            )
                                        }
                                    }
                                }

                                ApiErrors.FORBIDDEN_ACTION -> {
                                    // When the API lists errors, its top-level message is shown in
                                    // a dialog; otherwise a generic error toast is shown.
                                    if (error.apiError.errors.isNotEmpty())
                                        GenericPopUpDialog()
                                            .apply {
                                                message = error.apiError.message.toString()
                                                addTextViewButton(
                                                    "Ok",
                                                    talmeno.ilokyou.R.color.negative
                                                ) {}
                                            }.show(childFragmentManager)
                                    else PimpMyToast(context).error(error)
                                }

                                else -> PimpMyToast(context).error(error)
                            }
                        },
                        onSuccess = { order ->
                            bind.pgbValid.ensureGone()

                            bind.btnNewPayment.isEnabled = true

                            onSuccess?.invoke(order)

                            if (order.dueAmount == 0.0 && order.orderStatus.orderType == OrderType.Invoice)
                                PimpMyToast(context).greenTopToast("Votre facture a été changée en réglée")
                            else
                                PimpMyToast(context).greenTopToast("Encaissement enregistré")

                            Keyboard.forceDismiss(bind.root)

                            if (killActivity)
                                activity?.finish()
                            else activity?.onBackPressedDispatcher?.onBackPressed()

                            if (order.dueAmount == 0.0 && order.orderStatus.orderType == OrderType.Invoice)
                                startActivity(
                                    NavigatorActivity.newIntent(
                                        requireContext(),
                                        ProOrderDestination(
                                            orderStatus = OrderStatus.Payed,
                                            order = order.toTinyOrder()
                                        )
                                    )
                                )
                        }
                    )
                }
            }
        }

        tinyOrder?.also {
            viewModel.getOrder(it.id)

            bind.tvOrderNbr.text = it.devisNumber

            // Builds the display name from the first name, then the last name after a space if
            // present, then the commercial name in parentheses if present.
            bind.tvUserName.text = it.customer.firstName +
                    "${if (it.customer.lastName.isNullOrBlank()) "" else (" " + it.customer.lastName)}" +
                    "${if (it.customer.commercialName.isNullOrBlank()) "" else (" (" + it.customer.commercialName + ")")}"

            // Builds the initials for the placeholder. With both names present, the first letters
            // of each are joined, giving "AB" for first name A… and last name B…. With one name,
            // its first letter is used. With neither, the customer's firstLetter() is used.
            val anagString =
                if (it.customer.lastName.isNullOrBlank() && it.customer.firstName.isBlank())
                    it.customer.firstLetter().toString()
                else if (it.customer.firstName.isBlank())
                    it.customer.lastName!![0].toString()
                else if (it.customer.lastName.isNullOrBlank())
                    it.customer.firstName[0].toString()
                else it.customer.firstName[0].toString() + it.customer.lastName!![0].toString()

            // The literal "NoAvatar" means no picture, and a failed load falls back to the same
            // initials view.
            if (it.customer.avatar == "NoAvatar") {
                bind.tvNoPic.text = anagString
                bind.avatar.ensureGone()
            } else {
                bind.avatar.ensureVisible()
                bind.avatar.load(it.customer.avatar) {
                    avatar()
                    setOnError {
                        bind.tvNoPic.text = anagString
                        bind.avatar.ensureGone()
                    }
                }
            }

            // The amount bound is set here, after the invoiced prefill above, and lastPayment then
            // overwrites the amount text with the full due.
            leftToPay = it.dueAmount
            if (lastPayment) bind.edtPrice.setText(leftToPay?.toString()?.toEditable())
        }

        // Passing false sets the text without opening the list, and the watcher turns the text
        // into selectedPaymentMethod.
        bind.dropInterest.setText(PaymentsType.Transfert.text, false)

        // This runs last, so the prefilled payment's amount, date and comment win over the
        // tinyOrder prefills, and the method switches to CreditCard.
        item?.also {
            bind.edtPrice.text = it.amount.toString().toEditable()
            bind.edtBirthDate.text = Formatter.dd_slash_MM_slash_yyyy.print(it.createAt).toEditable()
            date = it.createAt.toDate()
            bind.edtDescriptionTxt.text = it.comment.toEditable()
            bind.dropInterest.setText(PaymentsType.CreditCard.text, false)
        }

        return bind.root
    }

    private fun getDatePicker(
        context: Context,
        cal: CivilCalendar,
        listener: DatePickerDialog.OnDateSetListener,
    ): DatePickerDialog {
        // Opens on the given calendar's year, month and day, and passes the chosen date to the
        // listener.
        val dialog = DatePickerDialog(
            context,
            talmeno.ilokyou.R.style.Date_Blue,
            listener,
            cal.year,
            cal.month,
            cal.dayOfMonth
        )

        val view = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // These padding values are in pixels, not dp.
            setPadding(0, 16, 0, 0)
            setBackgroundColor(ContextCompat.getColor(context, talmeno.ilokyou.R.color.blue_50))
            typeface = Typeface.createFromAsset(context.assets, "fonts/tt_chocolates_medium.otf")
            setTextColor(ContextCompat.getColor(context, talmeno.ilokyou.R.color.white))
            textSize = 24F
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            text = "Date"
        }

        // Dates after the current moment cannot be picked.
        dialog.datePicker.maxDate = Date().time

        return dialog.apply { setCustomTitle(view) }
    }
}
