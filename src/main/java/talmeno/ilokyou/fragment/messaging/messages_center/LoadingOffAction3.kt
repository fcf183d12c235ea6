/*
 * Clears the view model's loading flag when invoked as a function.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

private class LoadingOffAction3(private val model: MessagesListViewModel) : () -> Unit {
    override fun invoke() {
        model.loading.value = false
    }
}
