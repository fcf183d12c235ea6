/*
 * Parcelable with describeContents fixed at 0, leaving only writeToParcel.
 */
package talmeno.ilokyou.util

import android.os.Parcel
import android.os.Parcelable

interface KParcelable : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int)
}
