package talmeno.ilokyou.app.events

import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import talmeno.ilokyou.di.dataHolder

/**
 * Reads the Remote Config values and logs the FireBaseEvents. Each value has its default here,
 * which FirebaseRemoteConfigInitializer registers, so a read gives the default until a fetch is
 * activated.
 */
object FireBaseConfig {

    /**
     * A/B/C test groups. The reference group is group A.
     */
    enum class Population {
        A, B, C;

        companion object {
            val Reference = A
        }
    }

    /**
     * Key and default of each value. JSON values are strings; the "activated" lists hold the last
     * digits of the user ids in a test (CfgActiveProPauseSub holds whole user ids).
     */
    enum class RemoteConfigValues(val key: String, val default: Any) {
        CfgMenuAbo("cfg_menu_abo", """{"reference":99,"version_b":99,"version_c":99}"""),
        CfgAbNewUiCtaModaleBlocage("cfg_ab_new_ui_cta_modale_blocage", """{"activated":[]}"""),
        CfgAbPrivateToPublicConversion("cfg_ab_private_to_public_conversion", """{"activated":[]}"""),
        CfgActiveProPauseSub("cfg_active_pro_pause_sub", """{"activated":[]}"""),
        CfgBoosterStatEvaluation("cfg_booster_stat_evaluation", """{"reviews":3,"private_searches":4,"favorites":2.9}"""),
        CfgNeighborsSearchBanner("cfg_neighbors_search_banner", 0L),
        ConfigAirship("config_airship", """{"excluded_notifications":[]}"""),
        ConfigAvailableNowRespondTime("config_available_now_respond_time", 15L),
        ConfigContractsNames("config_contracts_names", """{"service":"contrat_service.pdf","objet":"contrat_objet.pdf"}"""),
        ConfigDisableFacebookConnect("config_disable_facebook_connect", false),
        ConfigDisableGoogleConnect("config_disable_google_connect", false),
        ConfigForceLoyalty("config_force_loyalty", true),
        ConfigReviewEvaluateButton("config_review_evaluate_button", """{"activated":[]}""")
    }

    fun defaultConfig(): Map<String, Any> = RemoteConfigValues.values().associate { it.key to it.default }

    fun getJsonConfiguration(value: RemoteConfigValues): JsonNode =
        dataHolder().objectMapper.readTree(FirebaseRemoteConfig.getInstance().getString(value.key))

    fun getIntConfiguration(value: RemoteConfigValues): Int =
        FirebaseRemoteConfig.getInstance().getLong(value.key).toInt()

    @Suppress("UNUSED_PARAMETER")
    fun getBooleanConfiguration(value: RemoteConfigValues, context: Context): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(value.key)

    fun logFireBaseEvent(event: FireBaseEvents) {
        FirebaseAnalytics.getInstance(dataHolder().application()).logEvent(event.eventName, null)
    }
}
