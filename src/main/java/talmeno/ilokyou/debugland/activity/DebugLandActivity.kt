/*
 * Debug switches that are all fixed: every flag is false, and every getter returns false whatever
 * the context is. resetForceSendSms does nothing. abInt is the only mutable value and starts at 0.
 */
package talmeno.ilokyou.debugland.activity

import android.content.Context

class DebugLandActivity {

    companion object {
        val isEnglish = false
        /**
         * Kotlin names the getter of the isEnglish property isEnglish(), so this function needs
         * another JVM name to avoid a signature clash.
         */
        @JvmName("isEnglishCall")
        fun isEnglish() = isEnglish

        var abInt = 0
        val isAbTest = false

        val showErrors = false
        val showEvents = false
        val showScreenNames = false

        fun getAbTest(context: Context)  = false

        fun getForceAbTest(context: Context) = false

        fun getIsEnglish(context: Context) = false

        fun getShouldShowFirebaseEvent(context: Context) = false
        fun getShouldShowMatomoEvent(context: Context) = false
        fun getShouldShowAirShipEvent(context: Context) = false
        fun getCheckVersion(context: Context) = false

        fun showCaseIsPro(context: Context) = false

        fun forceSendSms(context: Context) = false
        fun resetForceSendSms(context: Context) {}

        fun fakeData(context: Context) = false

        fun showReviewStore(context: Context) = false

        fun showAds(context: Context) = false
        fun showForceUpdate(context: Context) = false
        fun unlockBanner(context: Context) =  false

        fun showWelcomeScreen(context: Context) = false
    }
}
