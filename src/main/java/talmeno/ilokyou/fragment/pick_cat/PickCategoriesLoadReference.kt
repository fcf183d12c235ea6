/*
 * Function object bound to one PickCategoriesFragment that hands a list of parent categories to
 * its load method, casting the stored receiver back to the fragment on each call.
 */
package talmeno.ilokyou.fragment.pick_cat

import kotlin.jvm.internal.FunctionReferenceImpl

import talmeno.ilokyou.entity.ParentCategory

/** Bound reference to [PickCategoriesFragment.load]. */
internal class PickCategoriesLoadReference(
    fragment: PickCategoriesFragment
) : FunctionReferenceImpl(1, fragment, PickCategoriesFragment::class.java, "load", "load(Ljava/util/List;)V", 0),
    Function1<List<ParentCategory>, Any?> {

    override fun invoke(categories: List<ParentCategory>) {
        (this.receiver as PickCategoriesFragment).load(categories)
    }

}
