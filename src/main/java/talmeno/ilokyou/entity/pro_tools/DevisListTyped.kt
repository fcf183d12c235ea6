/*
 * Base type for parcelable typed list entries: each subclass supplies a mutable type, a recycler
 * id and its own JSON string.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
abstract class DevisListTyped : Parcelable {
    abstract var type: DevisListType
    abstract var recyclerId: Long

    abstract fun toJsonString(): String

    companion object {
        const val NewItem = -1L
    }
}
