/*
 * Supplies a fresh Compose boolean state starting at true, one per call.
 */
package talmeno.ilokyou.view.card_offeror

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AVButtonComposeItemCanClickState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
