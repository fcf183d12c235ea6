/*
 * Random helpers, each building a new java.util.Random on every call.
 */
package talmeno.ilokyou.util.extensions

import java.util.Random

fun getRandomBoolean(): Boolean {
    val random = Random()
    return random.nextBoolean()
}

/**
 * Returns a value from 0 up to, but not including, max. nextInt throws if max is not positive.
 */
fun getRandomInt(max: Int = Int.MAX_VALUE): Int = Random().nextInt(max)

/**
 * Lower-case letters only.
 */
fun getRandomString(length: Int): String {
    val random = Random()
    // 'a' plus 0 through 25 covers 'a' to 'z'. A length of 0 or less yields an empty string.
    return (1..length).map { 'a' + random.nextInt(26) }.joinToString("")
}
