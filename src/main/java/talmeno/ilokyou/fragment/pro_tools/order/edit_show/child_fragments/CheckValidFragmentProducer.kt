/*
 * Returns, on every call, the same fragment it was built with, so it can serve wherever a producer
 * of type () -> Fragment is expected.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import androidx.fragment.app.Fragment

// Lambda class for $viewModels$default$1:
//   class ArticleAddForOrder$checkValid$lambda$18$$inlined$viewModels$default$1 : () -> Fragment
class CheckValidFragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
