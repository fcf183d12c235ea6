/*
 * Zero-argument callback that calls stopLoad on the wrapped fragment when invoked.
 */
package talmeno.ilokyou.fragment.search.create_search

internal class StopLoadReference(private val receiver: CreateSearchFragment) : () -> Unit {
    override fun invoke(): Unit = receiver.stopLoad()
}
