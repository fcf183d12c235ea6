/*
 * Modifier callback that does nothing with its argument.
 */
package talmeno.ilokyou.view.card_offeror

import androidx.compose.ui.Modifier

internal object TestModifierLambda : (Modifier) -> Unit {
    override fun invoke(modifier: Modifier) {
        // no-op
    }
}
