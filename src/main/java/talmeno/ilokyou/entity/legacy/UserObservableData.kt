/*
 * Mutable user display state whose fields all default to null, zero or false.
 */
package talmeno.ilokyou.entity.legacy

data class UserObservableData(
    var avatar: String? = null,
    var balance: Double = 0.0,
    var completionPercent: Int = 0,
    var hasNotification: Boolean = false
)
