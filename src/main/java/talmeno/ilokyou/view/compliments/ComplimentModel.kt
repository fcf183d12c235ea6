/*
 * Pairs a compliment with a Compose observable selection flag, false by default, so toggling it
 * recomposes any reader.
 */
package talmeno.ilokyou.view.compliments

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ComplimentModel(var compliment: ComplimentEntity, var selected: MutableState<Boolean> = mutableStateOf(false))
