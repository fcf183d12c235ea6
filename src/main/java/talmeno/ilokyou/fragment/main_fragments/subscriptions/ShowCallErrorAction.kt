/*
 * Error callback: refreshes cbVm, shows the CallError against the fragment's root view, then runs
 * the completion hook.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import kotlin.Unit

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.extensions.showError

class ShowCallErrorAction(
    private val fragment: ManageSubsFragment,
    private val onFinish: () -> Unit
) : (CallError) -> Unit {
    override fun invoke(it: CallError) {
        fragment.cbVm.fetch()
        // Uses the binding root, so the fragment's view must still exist.
        it.showError(fragment.bind.root)
        onFinish()
    }
}
