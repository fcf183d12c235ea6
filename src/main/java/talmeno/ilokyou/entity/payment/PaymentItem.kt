package talmeno.ilokyou.entity.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Основная информация о платеже пользователя.
 *
 * [amount] сумма платежа
 * [comment] детали платежа
 * [createAt] дата платежа
 */
@Parcelize
data class PaymentItem(
    val amount: Double,
    val comment: String,
    val createAt: DateTime
) : Parcelable
