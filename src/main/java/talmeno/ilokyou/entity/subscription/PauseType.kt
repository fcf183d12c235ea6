package talmeno.ilokyou.entity.subscription

/**
 * How a subscription is paused; apiName is the server's pause_type.
 */
enum class PauseType(val apiName: String) {
    MONTHLY("monthly");

    companion object {
        fun fromApi(apiName: String) = values().firstOrNull { it.apiName == apiName } ?: MONTHLY
    }
}
