/*
 * Zero-argument function object that returns the hosting activity's default view model factory on
 * each call, not the fragment's own factory.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the host activity's default view model factory.
class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // this only while it is attached.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
