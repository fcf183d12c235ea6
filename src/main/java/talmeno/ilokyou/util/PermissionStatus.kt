/*
 * Lists permission-request states; indexing by ordinal returns the matching state, or FIRST_ASK
 * when the index is out of range, as with [7].
 */
package talmeno.ilokyou.util

enum class PermissionStatus {
      FIRST_ASK,
      EXPLAIN_ASK,
      SHOW_SETTINGS,
      ALL_REQUEST;

      companion object {
            operator fun get(value: Int): PermissionStatus =
                  values().firstOrNull { it.ordinal == value } ?: FIRST_ASK
      }
}
