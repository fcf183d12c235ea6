/*
 * Function value that turns one JSON node into an InsuranceItem through InsuranceItem.create.
 */
package talmeno.ilokyou.entity.users

import com.fasterxml.jackson.databind.JsonNode

internal object InsuranceItemMaker
    : (JsonNode) -> Account.InsuranceItem {

    override fun invoke(it : JsonNode)
        : Account.InsuranceItem {

        return  Account.InsuranceItem.create(it)
    }
}
