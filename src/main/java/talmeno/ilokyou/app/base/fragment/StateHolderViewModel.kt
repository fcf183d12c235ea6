package talmeno.ilokyou.app.base.fragment

import androidx.lifecycle.ViewModel

/**
 * In-memory-only ViewModel that allows the fragment to persist state within memory but where he
 * doesn’t need data to survive a process restart.
 */
class StateHolderViewModel : ViewModel() {
    /**
     * The held state; it can be of any type depending on the use-case.
     */
    var state: Any? = null
}
