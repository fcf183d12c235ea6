package talmeno.ilokyou.debugland.api

import android.content.Context

class Environment {
    /**
     * Ignores context: the web base set by the system property talmeno.web.url (no trailing
     * slash), else the Prod URL.
     */
    fun getActiveEnvironment(context: Context): String {
        return System.getProperty("talmeno.web.url") ?: "https://www.app.example"
    }
}
