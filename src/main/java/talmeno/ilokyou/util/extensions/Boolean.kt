package talmeno.ilokyou.util.extensions

import java.util.Random

fun getRandomBoolean(): Boolean {
    // A fresh java.util.Random is created on each call.
    val random = Random()
    return random.nextBoolean()
}
