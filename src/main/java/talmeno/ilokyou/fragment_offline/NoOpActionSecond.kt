/*
 * Zero-argument function object whose invoke does nothing and returns Unit.
 */
package talmeno.ilokyou.fragment_offline

object NoOpActionSecond : () -> Unit {
    override fun invoke() = Unit
}
