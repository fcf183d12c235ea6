/*
 * Fixes the JVM class name for subscription(), which needs an id string and parses url only when
 * it is textual.
 */
@file:JvmName("SubscriptionKt")

package talmeno.ilokyou.entity

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.requireString

fun subscription(json: JsonNode) = Subscription(
        id = json.requireString("id"),
        url = json["url"]?.textValue()?.let { Uri.parse(it) }
)
