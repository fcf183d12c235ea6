package talmeno.ilokyou.adapter

import android.content.Context

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.toCashMoney

/**
 * Returns an empty string only when the due amount is exactly zero; negative amounts are still
 * formatted and shown.
 */
fun formatSecondaryMessage(dueAmount: Double, context: Context) = if (dueAmount != 0.0) {
    context.getString(R.string.customer_info_view_due_amount, dueAmount.toCashMoney())
} else ""
