/*
 * Blocks or unblocks a user through the users API, calls onSuccess only after the request returns,
 * and hands any CallError to the view model's onError.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.fragment.social.report.ReportDestination

private suspend fun MessagingViewModel.blockUnblockUser(unblock: Boolean,
                                                        userId: Long, onSuccess: () -> Unit) {
    try {
        if (unblock) {
            usersApi.unblockUser(userId)
        } else {
            // Blocking narrows the user id to Int and sends the current message model's id, or -1L
            // when there is none.
            usersApi.block(
                userId.toInt(), this.messageModel.value?.id
                    ?: -1L, ReportDestination.Type.MESSAGING
            )
        }

        onSuccess.invoke()

    } catch (e: CallError) {
        Timber.e(e)
        onError?.invoke(e)
    }
}
