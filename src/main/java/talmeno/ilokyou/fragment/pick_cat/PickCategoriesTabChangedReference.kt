/*
 * Bound function object that passes a tab position to PickCategoriesFragment.onTabChanged, where 0
 * loads services, 1 loads objects and other positions do nothing.
 */
package talmeno.ilokyou.fragment.pick_cat

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [PickCategoriesFragment.onTabChanged]. */
internal class PickCategoriesTabChangedReference(
    fragment: PickCategoriesFragment
) : FunctionReferenceImpl(1, fragment, PickCategoriesFragment::class.java, "onTabChanged", "onTabChanged(I)V", 0),
    Function1<Int, Any?> {

    override fun invoke(index: Int) {
        (this.receiver as PickCategoriesFragment).onTabChanged(index)
    }

}
