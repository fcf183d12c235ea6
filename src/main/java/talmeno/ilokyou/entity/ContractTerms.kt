/*
 * Holds a contract's end date and cancellation deadline, both optional, as a Parcelable so it can
 * be passed between Android components.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

import talmeno.ilokyou.util.extensions.tryDateTimeOrNull

@Parcelize
data class ContractTerms(
    val contractEnd: DateTime?,
    val cancellationDeadline: DateTime?
): Parcelable {
    companion object {
        /**
         * Reads the contract_end and cancellation_deadline fields of the given JSON node.
         */
        fun create(jsonNode: JsonNode) = ContractTerms(
                contractEnd = jsonNode.tryDateTimeOrNull("contract_end"),
                cancellationDeadline = jsonNode.tryDateTimeOrNull("cancellation_deadline")
        )
    }
}
