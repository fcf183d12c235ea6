/*
 * Writes fields through a Jackson JsonGenerator. maybeWrite leaves a null value out entirely,
 * writeNullable writes an explicit JSON null, and write wraps a callback's output in a named
 * nested object.
 */
package talmeno.ilokyou.util.extensions

import com.fasterxml.jackson.core.JsonGenerator
import talmeno.ilokyou.entity.ApiEnum

fun JsonGenerator.maybeWrite(fieldName: String, value: String?) {
    if (value != null) {
        writeStringField(fieldName, value)
    }
}

/**
 * f must write only fields, because the start and end calls around it keep the object balanced.
 */
fun <T> JsonGenerator.write(fieldName: String, obj: T, f: (T) -> Unit) {
    writeObjectFieldStart(fieldName)
    f(obj)
    writeEndObject()
}

fun JsonGenerator.writeNullable(fieldName: String, value: String?) {
    if (value == null) {
        writeNullField(fieldName)
    } else {
        writeStringField(fieldName, value)
    }
}

fun JsonGenerator.writeNullable(fieldName: String, value: Int?) {
    if (value == null) {
        writeNullField(fieldName)
    } else {
        writeNumberField(fieldName, value)
    }
}

fun JsonGenerator.writeNullable(fieldName: String, value: ApiEnum?) {
    // Enums are written through apiValue, so a null enum becomes an explicit null field.
    writeNullable(fieldName, value?.apiValue)
}
