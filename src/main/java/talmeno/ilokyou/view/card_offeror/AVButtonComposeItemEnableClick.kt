/*
 * Makes clicking possible again by setting the shared click state to true.
 */
package talmeno.ilokyou.view.card_offeror

import androidx.compose.runtime.MutableState

internal class AVButtonComposeItemEnableClick(
    private val canClick: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        canClick.value = true
    }
}
