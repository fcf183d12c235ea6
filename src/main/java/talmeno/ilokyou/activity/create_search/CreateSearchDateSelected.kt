/*
 * Carries a single selected date, which may be null.
 */
package talmeno.ilokyou.activity.create_search

import java.util.Date

data class CreateSearchDateSelected(
    val selectedDate: Date?
)
