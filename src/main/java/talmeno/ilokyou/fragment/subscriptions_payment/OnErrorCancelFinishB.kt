/*
 * Reads the shared isCancel ref when called and finishes the fragment's activity only while it is
 * still true.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import kotlin.jvm.internal.Ref

internal class OnErrorCancelFinishB(
    private val isCancel: Ref.BooleanRef,
    private val fragment: SubscriptionsFragment,
) : () -> Unit {
    override fun invoke() {
        if (isCancel.element) {
            fragment.activity?.finish()
        }
    }
}
