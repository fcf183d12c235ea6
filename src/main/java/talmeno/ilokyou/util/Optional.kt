/*
 * Wraps a possibly null value with emptiness flags; of() accepts only non-null values, and every
 * empty() call returns one shared instance cast to the requested type.
 */
package talmeno.ilokyou.util

class Optional<T> private constructor(val value: T?) {

      val isEmpty = value == null

      val isNotEmpty = !isEmpty

      companion object {
            @JvmStatic
            fun <T> empty(): Optional<T> {
                  @Suppress("UNCHECKED_CAST")
                  return EMPTY as Optional<T>
            }

            @JvmStatic
            fun <T : Any> of(value: T): Optional<T> = Optional(value)
            private val EMPTY: Optional<Any> = Optional(null)
      }
}
