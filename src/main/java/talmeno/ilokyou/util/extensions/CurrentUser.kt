package talmeno.ilokyou.util.extensions

import talmeno.ilokyou.di.dataHolder

/**
 * Whether this user id is the signed-in user's.
 */
fun Number.isThisMe(): Boolean = toLong() == dataHolder().currentUser.id.toLong()

val Number.isThisMe: Boolean
    @JvmName("isThisMeValue") get() = isThisMe()

@JvmName("isThisMeOf")
fun isThisMe(id: Number): Boolean = id.isThisMe()
