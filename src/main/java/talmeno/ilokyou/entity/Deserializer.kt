/*
 * Base class for Jackson deserializers: it reads the whole JSON value into a tree and hands that
 * tree to a subclass's node-based deserialize.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

abstract class Deserializer<T> : JsonDeserializer<T>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): T = p.codec.readTree<JsonNode>(p).let {
        try {
            deserialize(it!!)
        }
        catch(e: Exception) {
            // Rethrown as an Error that includes the JSON, so handlers catching only Exception
            // will not catch it.
            throw Error("Could not deserialize entity from json: $it", e)
        }
    }

    abstract fun deserialize(node: JsonNode): T
}
