/*
 * Holds a bank account's id, owner name, IBAN, flat address string, BIC and an optional structured
 * address. @Parcelize makes it Parcelable, so it can travel in an Android Bundle or Intent.
 */
package talmeno.ilokyou.entity.payment

import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class BankAccount(
    val id: Int,
    val userName: String,
    val iban: String,
    val address: String,
    val addressModel: ResourceUserAddressModel? = null,
    val bic: String
) : Parcelable{
    companion object{
        /**
         * Maps owner_name to userName and owner_address to address. addressModel is always null
         * here because the JSON supplies only the flat address string.
         */
        fun create(jsonNode: JsonNode) = with(jsonNode){
            BankAccount(
                id = tryInt("id"),
                userName = tryString("owner_name"),
                iban = tryString("iban"),
                address = tryString("owner_address"),
                addressModel = null,
                bic = tryString("bic")
            )
        }
    }
}
