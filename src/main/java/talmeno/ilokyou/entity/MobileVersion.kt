/*
 * Holds the minimum Android app version and a message from a JSON node, and compares a running
 * version string against that minimum.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryString

class MobileVersion(private val minVersion: String, val message: String) {

    constructor(jsonNode: JsonNode) : this(jsonNode.tryString("android"), jsonNode.tryString("message"))

    // Strips build suffixes, then compares the dot-separated parts against minVersion
    fun versionCompare(str1: String): Int {
        // A blank minimum yields -1, so any version counts as newer than the minimum.
        if (minVersion.isBlank()) return -1
        val version = str1.split("_")[0].replace("-DEBUG", "").replace("-PREPROD", "").replace("-STAGE", "")
            .replace("-devlocal", "")
        var thisParts = minVersion.split(".").toTypedArray()
        var thatParts = version.split(".").toTypedArray()
        var length = if (thisParts.size < thatParts.size)
            thisParts.size
        else
            thatParts.size
        var i = 0
        while (i < length) {
            // Stops at the first differing part; i is then the index of that part, or the length
            // of the shorter list when one version is a prefix of the other.
            if (thisParts[i] == thatParts[i]) i++ else break
        }
        if (i < thisParts.size && i < thatParts.size) {
            var diff = Integer.valueOf(thisParts[i]).compareTo(Integer.valueOf(thatParts[i]))
            return Integer.signum(diff)
        } else {
            // When one version is a prefix of the other, the version with more parts wins: minimum
            // "2.3.1" against "2.3_45" gives version "2.3", i stops at 2, and signum(3 - 2)
            // returns 1.
            return Integer.signum(thisParts.size - thatParts.size)
        }
    }

}
