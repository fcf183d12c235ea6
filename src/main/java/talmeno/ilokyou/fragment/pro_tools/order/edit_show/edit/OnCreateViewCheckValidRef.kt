/*
 * Returns the fragment's checkValid result, so it can serve as a () -> Boolean callback.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

class OnCreateViewCheckValidRef(private val fragment: ProOrderEditFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.checkValid()
    }
}
