/*
 * Single-argument function object that ignores the Int it receives and returns Unit.
 */
package talmeno.ilokyou.fragment_offline

object NoOpIntListenerSecond : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
