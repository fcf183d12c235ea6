/*
 * Extension functions on Jackson JsonNode that read fields in three styles: the require functions
 * throw when a field is missing or has the wrong type, the try functions fall back to a default or
 * null, and the opt functions read a node that may itself be null. Most path-taking functions
 * resolve the path through tryGet, which stops at the first missing field or JSON null. Numeric
 * readers pass a sentinel default (Int.MIN_VALUE, Long.MIN_VALUE, NaN, Double.MIN_VALUE) to
 * Jackson's asX(default) and treat a returned sentinel as "no value", so a field that really holds
 * that sentinel reads as absent.
 */
package talmeno.ilokyou.util.extensions

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode
import org.joda.time.DateTime

/**
 * Jackson's get returns null only for a missing field, so a field holding JSON null passes and
 * comes back as a NullNode; the message includes the whole receiver.
 */
fun JsonNode.getNotNull(fieldName: String): JsonNode {
	return this.get(fieldName) ?: throw IllegalArgumentException(
			"Could not find field \"$fieldName\" on JSON node: $this"
	)
}

/**
 * Runs [block] on the current [JsonNode] (if non-null). Otherwise, returns null.
 * */
inline fun <T> JsonNode?.ifNotNull(block: (JsonNode) -> T): T? {
	@Suppress("LABEL_NAME_CLASH")
	return if (this.isNotNull()) {
		// isNotNull carries no contract, so the compiler cannot smart-cast here; the !! holds
		// because the check just passed.
		block(this!!)
	} else null
}

/** Whether the node exists and is not a JSON null. */
fun JsonNode?.isNotNull(): Boolean {
	// Treats an explicit JSON null (NullNode) the same as an absent node.
	return this != null && !isNull
}

/**
 * Appends the full node text on a new line so a failure shows the JSON it was read from.
 */
private fun jsonError(message: String, node: JsonNode): String {
	return "$message\nJSON node: $node"
}

/** Reads the field if not null, otherwise null, without exception. */
fun JsonNode?.optBoolean(): Boolean? {
	return if (isNotNull()) {
		// booleanValue does not coerce: a non-boolean node such as "true" as text yields false.
		this!!.booleanValue()
	} else null
}

/** Reads the field if not null, otherwise null, without exception. */
fun JsonNode?.optDouble(): Double? {
	return if (isNotNull()) {
		this!!.doubleValue()
	} else null
}

/** Reads the field if not null, otherwise null, without exception. */
fun JsonNode?.optInt(): Int? {
	return if (isNotNull()) {
		// intValue does not parse text: a TextNode "5" yields 0, not 5.
		this!!.intValue()
	} else null
}

/** Reads the field if not null, otherwise null, without exception. */
fun JsonNode?.optLong(): Long? {
	return if (isNotNull()) {
		this!!.longValue()
	} else null
}

/** Reads the field if not null, otherwise null, without exception. */
fun JsonNode?.optString(): String? {
	return if (isNotNull()) {
		// Non-text nodes such as numbers give null here.
		this!!.textValue()
	} else null
}

fun JsonNode.requireBoolean(fieldName: String): Boolean {
	// Calls the single-name requireNotNull, so a missing field throws IllegalArgumentException; a
	// JSON null field passes that step, then fails isBoolean with IllegalStateException. Inside
	// apply, this is the field and this@requireBoolean is the parent.
	return requireNotNull(fieldName).apply {
		check(isBoolean) {
			jsonError(
					"Expected field \"$fieldName\" to be of type Boolean, but got $this instead",
					this@requireBoolean
			)
		}
	}.asBoolean()
}

fun JsonNode.requireDateTime(vararg fields: String): DateTime {
	val node = tryGet(*fields)
	// The null and "null" checks test the receiver, not the resolved node; every other failure,
	// including a missing path (node!!) or a null parse result, lands in the catch. Both branches
	// throw Error, not Exception. The prefix and postfix wrap the whole joined path, so fields a,
	// b print as "a->b".
	if (this.isNull || this.textValue() == "null") {
		throw Error(
				jsonError("Could not find DateTime for path: ${fields.joinToString("->", "\"", "\"")}", this)
		)
	} else try {
		return Formatter.tryApiDateTime(node!!.textValue())!!
	} catch (e: Exception) {
		throw Error(
				jsonError("Could not find DateTime for path: ${fields.joinToString("->", "\"", "\"")}", this)
		)
	}
}

fun JsonNode.requireDouble(fieldName: String): Double {
	return requireNotNull(fieldName).apply {
		// isNumber accepts integral nodes too, so 3 is returned as 3.0.
		check(isNumber) {
			jsonError(
					"Expected field \"$fieldName\" to be of type Double, but got $this instead",
					this@requireDouble
			)
		}
	}.asDouble()
}

fun JsonNode.requireInt(vararg path: String): Int {
	val node = tryGet(*path)
	// asInt parses numeric text and returns the sentinel when it cannot: {"n":"12"} gives 12,
	// {"n":"abc"} throws IllegalStateException. Inside the message lambda, this is the Int? value,
	// so it prints null or the sentinel. path.last() is evaluated only on failure.
	return node?.asInt(Int.MIN_VALUE).apply {
		checkNotNull(
				this@apply?.takeIf { it != Int.MIN_VALUE }
		) {
			jsonError(
					"Expected field \"${path.last()}\" to be of type Int, but got $this instead",
					this@requireInt
			)
		}
	}!!
}

fun JsonNode.requireLong(vararg path: String): Long {
	val node = tryGet(*path)
	return node?.asLong(Long.MIN_VALUE).apply {
		checkNotNull(
				this@apply?.takeIf { it != Long.MIN_VALUE }
		) {
			jsonError(
					"Expected field \"${path.last()}\" to be of type Long, but got $this instead",
					this@requireLong
			)
		}
	}!!
}

fun JsonNode.requireNotNull(fieldName: String): JsonNode {
	// Kotlin's requireNotNull throws IllegalArgumentException for a missing field; a JSON null
	// field is returned as a NullNode.
	return requireNotNull(get(fieldName)) { jsonError("Could not find field \"$fieldName\"", this) }
}

fun JsonNode.requireString(fieldName: String): String {
	return requireNotNull(fieldName).apply {
		check(isTextual) {
			jsonError(
					"Expected field \"$fieldName\" to be of type String, but got $this instead",
					this@requireString
			)
		}
	}.asText()
}

/** Reads the field if not null, otherwise returns default, without exception. */
fun JsonNode?.stringOrBlank(default: String = ""): String {
	// A present non-text node has a null textValue, so it also yields default.
	return if (isNotNull()) this!!.textValue() ?: default else default
}

fun JsonNode.tryAvatar(vararg fields: String): String {
	// A missing path or a non-text value yields the literal "NoAvatar".
	return tryGet(*fields)?.textValue() ?: "NoAvatar"
}

fun JsonNode.tryBoolean(vararg fields: String, default: Boolean = false): Boolean {
	val node = tryGet(*fields)
	if (node != null && node.isBoolean) {
		return node.booleanValue()
	}
	// Any nonzero integral value counts as true, so 2 gives true; a float such as 1.0 is not
	// integral and falls to the text match, where "1.0" matches nothing and gives default.
	if (node != null && node.isIntegralNumber) {
		return node.intValue() != 0
	}

	// A missing path makes node null, so asText is skipped and default is returned.
	return when (node?.asText()) {
		"true", "1" -> true
		"false", "0" -> false
		else -> default
	}

}

fun JsonNode.tryBooleanOrNull(
		fields: Array<String>, default: Boolean? = null
): Boolean? {
	val node = tryGet(*fields)
	if (node != null && node.isBoolean) {
		return node.booleanValue()
	}
	if (node != null && node.isIntegralNumber) {
		return node.intValue() != 0
	}

	return when (node?.asText()) {
		"true", "1" -> true
		"false", "0" -> false
		else -> {
			printNodeError(fields, this, "Bool")
			default
		}
	}
}

fun JsonNode.tryDateTime(vararg fields: String): DateTime {

	val node = tryGet(*fields)
	// Checks the receiver, not the resolved node. When the parser returns null, the current time
	// is used, so repeated calls can return different values.
	return if (this.isNull || this.textValue() == "null") DateTime.now()
	else {
		Formatter.tryApiDateTime(node?.textValue())?:DateTime.now()
	}
}
fun JsonNode.tryDateTimeOrNull(vararg fields: String): DateTime? {

	val node = tryGet(*fields)
	return if (this.isNull || this.textValue() == "null") null
	else{
		Formatter.tryApiDateTime(node?.textValue())
	}
}

fun JsonNode.tryDateTimeTimeStampOrNull(vararg fields: String): DateTime? {
	val node = tryGet(*fields)
	// The value is read as whole seconds and scaled to milliseconds: 60 gives DateTime(60000). A
	// missing or unparseable value leaves textInt null, and the resulting !! failure is caught and
	// returns null.
	val textInt = node?.asLong(Long.MIN_VALUE)?.takeIf { it != Long.MIN_VALUE }
	return if (this.isNull || this.textValue() == "null") null
	else try{DateTime(textInt!!*1000)} catch (e: Exception){
		null
	}
}

fun JsonNode.tryDouble(vararg fields: String, default: Double = 0.0): Double {
	// asDouble parses numeric text; the NaN sentinel means a missing, null or non-numeric value,
	// and a stored NaN also gives default.
	val theDouble = tryGet(*fields)?.asDouble(Double.NaN)
	return if (theDouble == null || theDouble.isNaN()) default else theDouble
}

fun JsonNode.tryDoubleOrNull(vararg fields: String, default: Double? = null): Double? {
	// Double.MIN_VALUE is the smallest positive double, not the most negative, so ordinary
	// negative numbers are returned.
	val theDouble = tryGet(*fields)?.asDouble(Double.MIN_VALUE)
	return if (theDouble == null || theDouble == Double.MIN_VALUE) default else theDouble
}

fun JsonNode.tryFloat(vararg fields: String, default: Float = 0F): Float {
	// The narrowing happens after the NaN check's input is read: 1e40 becomes Float infinity,
	// which is not NaN and is returned.
	val theDouble = tryGet(*fields)?.asDouble(Double.NaN)?.toFloat()
	return if (theDouble == null || theDouble.isNaN()) default else theDouble
}

/**
 * Passing NaN as the default lets one NaN check cover both the missing case and the fallback.
 */
fun JsonNode.tryFloatOrNull(vararg fields: String): Float? = tryFloat(*fields, default = Float.NaN).takeIf { !it.isNaN() }

/**
 * Returns null at the first missing field or JSON null. An empty path returns the receiver, and a
 * name looked up on an array or scalar finds nothing.
 */
fun JsonNode.tryGet(vararg path: String): JsonNode? {
	var node: JsonNode? = this
	for (fields in path) {
		node = node?.get(fields)
		if (node==null || node is NullNode) return null
	}
	return node
}

fun JsonNode.tryInt(
		vararg fields: String, default: Int = 0, throwError: Boolean = false
): Int {
	// asInt truncates floating values, so 3.9 reads as 3.
	val node = tryGet(*fields)?.asInt(Int.MIN_VALUE)
	return when (node) {
		null, Int.MIN_VALUE -> {
			if (throwError) printNodeError(fields, this, "Int")
			default
		}
		else -> {
			node
		}
	}
}
fun JsonNode.tryIntOrNull(vararg fields: String): Int? {
	val node = tryGet(*fields)?.asInt(Int.MIN_VALUE)
	return when (node) {
		null, Int.MIN_VALUE -> {
			null
		}
		else -> {
			node
		}
	}
}

fun JsonNode.tryLong(vararg fields: String, default: Long = -1): Long {
	val node = tryGet(*fields)?.asLong(Long.MIN_VALUE)
	return when (node) {
		null, Long.MIN_VALUE -> {
			default
		}
		else -> {
			node
		}
	}
}
fun JsonNode.tryLongOrNull(vararg fields: String, default: Long? = null): Long? {
	val node = tryGet(*fields)?.asLong(Long.MIN_VALUE)
	return when (node) {
		null, Long.MIN_VALUE -> {
			default
		}
		else -> {
			node
		}
	}
}

fun <T> JsonNode.tryMap(vararg path: String, converter: (JsonNode) -> T): List<T> {
	// Walks the path like tryGet but returns an empty list instead of null. The node's children
	// are then mapped: array elements, object field values, or nothing for a scalar.
	var node = this
	for (fieldName in path) {
		node = node.get(fieldName) ?: return emptyList()
		if (node is NullNode) return emptyList()
	}
	return node.map(converter)
}

/** The array at the path as a list of its nodes; empty when the path is missing. */
fun JsonNode.tryJsonArray(vararg fields: String): List<JsonNode> = tryGet(*fields)?.toList() ?: emptyList()

fun <T> JsonNode.tryMutableMap(path: Array<String>, converter: (JsonNode) -> T): MutableList<T> {
	var node = this
	for (fieldName in path) {
		// Same walk as tryMap, but the result is a MutableList the caller can modify.
		node = node.get(fieldName) ?: return mutableListOf()
		if (node is NullNode) return mutableListOf()
	}
	return node.map(converter).toMutableList()
}

fun <T> JsonNode.tryObjectOrNull(fields: Array<String>, constructor: (JsonNode) -> T): T? {
	// The constructor runs only when the path resolves to a non-null node.
	val node = tryGet(*fields) ?: return null
	return constructor(node)
}

fun JsonNode.tryString(vararg fields: String, default: String = ""): String {
	// textValue is null for non-text nodes, so {"a":5} gives default, not "5".
	return tryGet(*fields)?.textValue() ?: default
}

fun JsonNode.tryStringOrNull(
		vararg fields: String, default: String? = null
): String? {
	// A text value of exactly "null" is also treated as absent.
	return tryGet(*fields)?.textValue()?.takeIf { it != "null" } ?: default
}



/**
 * Each step throws IllegalArgumentException for a missing field. A JSON null partway through has
 * no fields, so the next step throws; a JSON null at the end is returned. Calls with one name
 * resolve to the non-vararg overload.
 */
fun JsonNode.requireNotNull(vararg path: String): JsonNode {
	var node: JsonNode = this
	for (fieldName in path) {
		node = node.requireNotNull(fieldName)
	}
	return node
}

// Path given as an array, as some parsers pass it.
@JvmName("tryBooleanArray")
fun JsonNode.tryBoolean(fields: Array<String>, default: Boolean = false) = tryBoolean(*fields, default = default)
/**
 * An Array<String> parameter and a vararg String parameter both compile to String[], so these
 * overloads need distinct JVM names to coexist. The array tryInt drops throwError and the array
 * tryStringOrNull drops default.
 */
@JvmName("tryDoubleArray")
fun JsonNode.tryDouble(fields: Array<String>, default: Double = 0.0) = tryDouble(*fields, default = default)
@JvmName("tryIntArray")
fun JsonNode.tryInt(fields: Array<String>, default: Int = 0) = tryInt(*fields, default = default)
@JvmName("tryLongArray")
fun JsonNode.tryLong(fields: Array<String>, default: Long = -1) = tryLong(*fields, default = default)
@JvmName("tryMapArray")
fun <T> JsonNode.tryMap(path: Array<String>, converter: (JsonNode) -> T) = tryMap(*path, converter = converter)
@JvmName("tryStringArray")
fun JsonNode.tryString(fields: Array<String>, default: String = "") = tryString(*fields, default = default)
@JvmName("tryStringOrNullArray")
fun JsonNode.tryStringOrNull(fields: Array<String>) = tryStringOrNull(*fields)

fun printNodeError(fieldsB: Array<out String>, node: JsonNode, type: String) {
}
