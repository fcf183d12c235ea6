/*
 * Parcelable start arguments for the payment flow, so they can be passed through intents or
 * fragment arguments.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentStartItem(
    val tabPos: NpTabPos,
    val refType: RefType,
    val refId: Long,
    val recName: String,
    val showController: Boolean,
    val sourcePayment: SourcePayment,
): Parcelable
