/*
 * Copies a Parcelable by writing it into a pooled Parcel, rewinding, and reading a new object back
 * from the written form. deepCopy returns the receiver's own type, while deepCopyAny reads the
 * same data back as a caller-chosen type T.
 */
package talmeno.ilokyou.util

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

inline fun <reified T : Parcelable> T.deepCopy(): T? {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(this, 0)
        // Rewinding to the start is required, because writing leaves the position after the data
        // and a read from there would find nothing.
        parcel.setDataPosition(0)
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) parcel.readParcelable(javaClass.classLoader, T::class.java)
        else parcel.readParcelable(javaClass.classLoader)
    } finally {
        // Recycling happens in finally, so the parcel goes back to the pool even when the read
        // throws.
        parcel.recycle()
    }
}

inline fun <reified T> Parcelable.deepCopyAny(): T? {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) parcel.readParcelable(javaClass.classLoader, T::class.java)
        else parcel.readParcelable(javaClass.classLoader)
    } finally {
        parcel.recycle()
    }
}
