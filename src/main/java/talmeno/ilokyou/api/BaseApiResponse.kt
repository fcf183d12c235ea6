/*
 * Lets responses expose their errors as Throwables, such as AvApiError.
 */
package talmeno.ilokyou.api

interface BaseApiResponse {
    val errors: List<Throwable>
}
