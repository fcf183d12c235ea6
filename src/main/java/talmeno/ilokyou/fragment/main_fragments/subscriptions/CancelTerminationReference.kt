/*
 * Wraps the view model's cancelTermination as a three-argument function value, taking a Selection
 * and two callbacks, so it can be passed where a lambda is expected while keeping its bound
 * receiver.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

import talmeno.ilokyou.entity.Selection

class CancelTerminationReference(viewModel: MySubscriptionsViewModel) :
    FunctionReferenceImpl(
        3,
        viewModel,
        MySubscriptionsViewModel::class.java,
        "cancelTermination",
        "cancelTermination(Lziapps/ilokyou/entity/Selection;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V",
        0,
    ),
    (Selection, () -> Unit, () -> Unit) -> Any? {
    /**
     * receiver is the view model passed to the constructor, so the cast holds; the call forwards
     * all three arguments unchanged.
     */
    override fun invoke(p1: Selection, p2: () -> Unit, p3: () -> Unit) {
        (receiver as MySubscriptionsViewModel).cancelTermination(p1, p2, p3)
    }
}
