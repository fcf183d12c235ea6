// Stand-in for the Airship SDK's push message (no registry here serves the SDK): it tells Airship
// and Accengage pushes apart by the prefixes of their data keys.
package com.urbanairship.push

class PushMessage(private val data: Map<String, String>) {
    val isAirshipPush: Boolean
        get() = data.keys.any { it.startsWith("com.urbanairship.") }

    val isAccengagePush: Boolean
        get() = data.keys.any { it.startsWith("a4s") }
}
