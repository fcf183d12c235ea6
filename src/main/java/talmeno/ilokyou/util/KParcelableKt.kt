/*
 * Writes an enum to a Parcel as its ordinal, or -1 for null.
 */
package talmeno.ilokyou.util

import android.os.Parcel

inline fun <reified T : Enum<T>> Parcel.writeEnum(value: T?) = writeInt(value?.ordinal ?: -1)
