/*
 * A separate no-argument callback that likewise does nothing when invoked.
 */
package talmeno.ilokyou.fragment.search.create_search

internal object BeSurePictureNoOp : () -> Unit {
    override fun invoke(): Unit = Unit
}
