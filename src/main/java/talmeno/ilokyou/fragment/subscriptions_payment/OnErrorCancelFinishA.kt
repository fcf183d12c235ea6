/*
 * Finishes the host activity only if isCancel is true at call time, since the BooleanRef is read
 * then; does nothing when detached.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import kotlin.jvm.internal.Ref

internal class OnErrorCancelFinishA(
    private val isCancel: Ref.BooleanRef,
    private val fragment: SubscriptionsFragment,
) : () -> Unit {
    override fun invoke() {
        if (isCancel.element) {
            fragment.activity?.finish()
        }
    }
}
