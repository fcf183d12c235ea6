package talmeno.ilokyou.api.services

/**
 * A request whose answer can't be used: the HTTP code (0 when the server answered but reported a
 * failure), the server's message, and whether trying again may help.
 */
class RequestIssue(val code: Int, message: String?, val retryable: Boolean) : Exception(message)
