package talmeno.ilokyou.fragment.pick_cat

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the default owner for viewModels().
class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Returns the same fragment on every call, so the owner stays stable.
     */
    override fun invoke(): Fragment = this.fragment
}
