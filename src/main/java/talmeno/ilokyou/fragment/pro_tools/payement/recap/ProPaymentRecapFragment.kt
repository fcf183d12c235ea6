/*
 * Shows a read-only recap of one payment. create stores the Payment on a new fragment, and
 * onCreateView copies it into the binding: order number, customer name, French euro price, payment
 * type, French long date and an optional comment. It then shows the customer's avatar, or their
 * initials when there is no image or it fails to load. When no payment was set, onResume sends the
 * user back.
 */
package talmeno.ilokyou.fragment.pro_tools.payement.recap

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProPaymentDetailsBinding
import talmeno.ilokyou.entity.pro_tools.Payment
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.load

class ProPaymentRecapFragment : BaseFragment() {

  //////// ANDROID

  companion object {
    fun create(payment: Payment) =
        ProPaymentRecapFragment().apply {
          this.payment = payment
        }
  }

  //////// UI

  lateinit var bind: FragmentProPaymentDetailsBinding

  //////// ATTR

  private var payment: Payment? = null

  /**
   * French currency format, so a price like 12.5 shows with a comma decimal and a trailing euro
   * sign.
   */
  private val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)

  //////// FRAGMENT

  @SuppressLint("SetTextI18n")
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    bind = FragmentProPaymentDetailsBinding.inflate(inflater, container, false)

    payment?.also {
      bind.tvOrderNbr.text = it.orderFormatted
      // Last name and commercial name are appended only when not blank, e.g. "A", "B", "C" gives
      // "A B (C)" and "A", null, "" gives "A".
      bind.tvUserName.text =
          it.customer.firstName + (if (!it.customer.lastName.isNullOrBlank()) " ${it.
          customer.lastName}" else "") + (if (!it.customer.commercialName.isNullOrBlank()) " (${it.customer.commercialName})" else "")
      bind.tvPrice.text = format.format(it.price)
      bind.tvPaymentType.text = it.paymentType.text
      bind.tvDate.text = SimpleDateFormat("dd MMMM yyyy", Locale.FRANCE)
          .format(it.createdAt.toDate())
      // A null comment hides the whole comment layout rather than leaving an empty label.
      it.comment?.also { comment ->
        bind.tvComment.text = comment
      } ?: run {
        ViewUtils.ensureGone(bind.layoutComment)
      }

      // Initials: both first letters when first and last name are non-blank ("Ann", "Roy" → "AR"),
      // one letter when only one is non-blank, else customer.firstLetter().
      val nameTv =
          if ((!it.customer.lastName.isNullOrBlank()) || (!it.customer.firstName.isBlank())) {
            if (it.customer.firstName.isBlank()) {
              it.customer.lastName!![0].toString()
            } else {
              if (!it.customer.lastName.isNullOrBlank()) {
                it.customer.firstName[0].toString() + it.customer.lastName!![0].toString()
              } else it.customer.firstName[0].toString()
            }
          } else it.customer.firstLetter().toString()

      // The "NoAvatar" marker means no image, so the initials label replaces the image view.
      if (it.customer.avatar == "NoAvatar") {
        bind.tvNoPic.text = nameTv
        ViewUtils.ensureGone(bind.avatar)
      } else {
        ViewUtils.ensureVisible(bind.avatar)
        bind.avatar.load(it.customer.avatar) {
          avatar()
          // A failed image load falls back to the same initials display.
          setOnError {
            bind.tvNoPic.text = nameTv
            ViewUtils.ensureGone(bind.avatar)
          }
        }
      }
    }

    return bind.root
  }

  override fun onResume() {
    super.onResume()
    // A fragment made without create has nothing to show, so it leaves through the back
    // dispatcher.
    if (payment == null) {
      activity?.onBackPressedDispatcher?.onBackPressed()
    }
  }

}
