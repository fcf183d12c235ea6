package talmeno.ilokyou.api

/**
 * Model class for field specific error, where [fieldName] names the field and [message] is the error message
 */
data class ErrorField(
    val fieldName: String,
    val message: String
)
