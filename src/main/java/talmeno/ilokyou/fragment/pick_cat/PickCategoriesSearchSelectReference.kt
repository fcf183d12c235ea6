/*
 * Function object bound to a PickCategoriesFragment that passes a chosen search result to
 * onSearchSelect, which records it as a selected service and closes the screen. The receiver given
 * to the base class is cast back to the fragment on each invoke.
 */
package talmeno.ilokyou.fragment.pick_cat

import kotlin.jvm.internal.FunctionReferenceImpl

import talmeno.ilokyou.fragment.pick_cat.category_adapters.PickCategoriesViewModel

/** Bound reference to [PickCategoriesFragment.onSearchSelect]. */
internal class PickCategoriesSearchSelectReference(
    fragment: PickCategoriesFragment
) : FunctionReferenceImpl(
    1,
    fragment,
    PickCategoriesFragment::class.java,
    "onSearchSelect",
    "onSearchSelect(Lziapps/ilokyou/fragment/pick_cat/category_adapters/PickCategoriesViewModel\$ResultItem;)V",
    0
), Function1<PickCategoriesViewModel.ResultItem, Any?> {
    override fun invoke(item:
        PickCategoriesViewModel.ResultItem
    ) {
        (this.receiver as PickCategoriesFragment).onSearchSelect(item)
    }
}
