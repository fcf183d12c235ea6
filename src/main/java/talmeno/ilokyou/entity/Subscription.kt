/*
 * Holds a subscription's string id and an optional Uri, built from JSON by subscription().
 */
package talmeno.ilokyou.entity

import android.net.Uri

class Subscription(val id: String,
                   val url: Uri?)
