/*
 * Holds revenue and payment series with their totals and the latest invoices and payments, read
 * from a JSON node or built as a zero placeholder.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryGet

@Parcelize
data class Dashboard(
    val revenue: List<Double>,
    val totalRevenue: Double,
    val payments: List<Double>,
    val totalPayments: Double,
    val lastInvoices: List<LastOrders>,
    val lastPayments: List<LastOrders>
) : Parcelable {
    companion object {
        /**
         * Any list key that tryGet cannot find becomes an empty list. Series entries go through
         * Jackson's asDouble rather than failing on type.
         */
        fun create(jsonNode: JsonNode) = Dashboard(
            jsonNode.tryGet("revenue")
                ?.map { it.asDouble() }
                ?: emptyList(),
            jsonNode.tryDouble("total_revenue"),
            jsonNode.tryGet("payments")
                ?.map { it.asDouble() }
                ?: emptyList(),
            jsonNode.tryDouble("total_payments"),
            jsonNode.tryGet("last_invoices")
                ?.map { LastOrders.create(it) }
                ?: emptyList(),
            jsonNode.tryGet("last_payments")
                ?.map { LastOrders.create(it) }
                ?: emptyList()
        )

        /**
         * Unlike create's fallback, each series here holds one 0.0 point, so neither list is
         * empty.
         */
        fun emptyDashboard() = Dashboard(
            listOf(0.0),
            0.0,
            listOf(0.0),
            0.0,
            emptyList(),
            emptyList()
        )
    }
}
