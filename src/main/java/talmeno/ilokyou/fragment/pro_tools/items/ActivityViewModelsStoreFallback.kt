/*
 * Looks up the host activity when called and returns its view-model store, giving activity-scoped
 * view models.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreFallback(
    private val fragment: Fragment
): (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        val owner = fragment.requireActivity()
        return owner.viewModelStore
    }
}
