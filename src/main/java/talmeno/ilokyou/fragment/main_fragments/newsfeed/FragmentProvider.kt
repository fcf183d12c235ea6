package talmeno.ilokyou.fragment.main_fragments.newsfeed

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the view model store owner.
class FragmentProvider(private val fragment: Fragment) :
    Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Returns the same fragment every call, scoping view models to it.
     */
    override fun invoke(): Fragment {
        return this.fragment
    }
}
