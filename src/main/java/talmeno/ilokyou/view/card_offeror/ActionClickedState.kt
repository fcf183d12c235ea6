/*
 * Creates a new Compose boolean state starting at false, separate per call.
 */
package talmeno.ilokyou.view.card_offeror

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ActionClickedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
