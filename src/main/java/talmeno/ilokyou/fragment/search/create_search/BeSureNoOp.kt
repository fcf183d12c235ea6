/*
 * Callback object that does nothing when invoked and returns Unit.
 */
package talmeno.ilokyou.fragment.search.create_search

internal object BeSureNoOp : () -> Unit {
    override fun invoke(): Unit = Unit
}
