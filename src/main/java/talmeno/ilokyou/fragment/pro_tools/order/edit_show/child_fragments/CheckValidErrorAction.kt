/*
 * Restores the validate screen after a failed attempt: the button becomes clickable again, the
 * progress bar is hidden and an error toast is shown.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone

// Lambda class for $checkValid$1$5$1->{ bind.btnValid.isEnabled = true; bind.pgbValid.ensureGone(); PimpMyToast.error }:
//   class ArticleAddForOrder$checkValid$1$5$1 : () -> Unit
internal class CheckValidErrorAction(
    private val order: ArticleAddForOrder
) : () -> Unit {

    override fun invoke() {
        // Re-enabled so the user can submit again.
        order.bind.btnValid.isEnabled = true
        order.bind.pgbValid.ensureGone()
        PimpMyToast(order.context).error()
    }
}
