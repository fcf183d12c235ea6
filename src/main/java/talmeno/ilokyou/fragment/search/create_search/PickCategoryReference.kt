/*
 * Zero-argument callback that calls pickCategory on the wrapped fragment when invoked.
 */
package talmeno.ilokyou.fragment.search.create_search

internal class PickCategoryReference(private val receiver: CreateSearchFragment) : () -> Unit {
    override fun invoke(): Unit = receiver.pickCategory()
}
