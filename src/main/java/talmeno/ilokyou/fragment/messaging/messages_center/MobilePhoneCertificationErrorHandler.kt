package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

private class MobilePhoneCertificationErrorHandler(private val fragment: MessagesCenterFragment) :  ((CallError) -> Unit) {
    override fun invoke(it: CallError) {
        // Uncertified-phone errors stay silent; every other error, even one without apiError, gets
        // a toast.
        if (it.apiError?.apiErrorEnum != ApiErrors.MOBILE_PHONE_NOT_CERTIFIED) {
            PimpMyToast(fragment.context).error(it)
        }
    }

}
