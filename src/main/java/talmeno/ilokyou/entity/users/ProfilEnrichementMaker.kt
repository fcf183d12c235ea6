/*
 * Builds an AccountProfilEnrichement from one JSON object, where type is required and every other
 * field may be missing.
 */
package talmeno.ilokyou.entity.users

import com.fasterxml.jackson.databind.JsonNode

internal object ProfilEnrichementMaker
    : (JsonNode) -> Account.AccountProfilEnrichement {

    override fun invoke(enrichements : JsonNode)
        : Account.AccountProfilEnrichement {

        // No safe call here: a missing "type" key throws, and a non-text value becomes null and
        // then fails at type!!.
        val type            =
            enrichements["type"].textValue()
        val content         =
            enrichements["content"]?.textValue()
        val name            =
            enrichements["name"]?.textValue()
        val title           =
            enrichements["title"]?.textValue()
        // Non-text elements become null entries.
        val items           =
            enrichements["items"]?.map { it.textValue() }
        // Jackson's intValue gives 0 for non-numeric elements.
        val params          =
            enrichements["item_selected"]?.map { it.intValue() }

        return Account.AccountProfilEnrichement(type!!, name, content, title, items, params)
    }
}
