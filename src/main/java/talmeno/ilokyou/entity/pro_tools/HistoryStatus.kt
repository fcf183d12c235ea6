package talmeno.ilokyou.entity.pro_tools

import androidx.annotation.DrawableRes
import talmeno.ilokyou.R

/**
 * What happened to a quote or an invoice at one step of its history, from the server's
 * history_type (the order status it reached). icon and text label the history row.
 */
enum class HistoryStatus(val apiValue: String, @DrawableRes val icon: Int, val text: String) {
    Draft("draft", R.drawable.ic_plus, "Brouillon créé"),
    Sent("sent", R.drawable.ic_inbox_out_dp16_regular, "Devis envoyé"),
    Signed("signed", R.drawable.ic_check_dp16_regular, "Devis signé"),
    Refused("refused", R.drawable.ic_xmark_dp16_regular, "Devis refusé"),
    ToSend("to_emit", R.drawable.ic_plus, "Facture créée"),
    Invoiced("invoiced", R.drawable.ic_inbox_out_dp16_regular, "Facture émise"),
    Paid("paid", R.drawable.ic_check_dp16_regular, "Facture payée"),
    Other("", R.drawable.ic_circle_info_dp16_regular, "Modification");

    companion object {
        /**
         * An unknown value gives Other.
         */
        fun fromApi(apiValue: String): HistoryStatus = values().firstOrNull { it.apiValue == apiValue } ?: Other
    }
}
