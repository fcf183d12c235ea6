/*
 * Bound reference to the fragment's loadUrl, usable wherever a (String) -> Unit is expected, such
 * as a callback receiving a URL.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class LoadUrlReference(manageSubscriptionsFragment: ManageSubsFragment) :
    FunctionReferenceImpl(
        1,
        manageSubscriptionsFragment,
        ManageSubsFragment::class.java,
        "loadUrl",
        "loadUrl(Ljava/lang/String;)V",
        0,
    ),
    (String) -> Unit {
    /**
     * Forwards the string to the fragment held as receiver.
     */
    override fun invoke(p1: String) {
        (receiver as ManageSubsFragment).loadUrl(p1)
    }
}
