package talmeno.ilokyou.fragment.membership.visibility.communication_support

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.PimpMyToast

/**
 * The default error display of the view model calls, which have no view: the error toast, shown
 * with the application context.
 */
class ZASnackbar(private val error: CallError) {
    fun show() {
        PimpMyToast(dataHolder().application()).error(error)
    }
}
