package talmeno.ilokyou.debugland.api

import android.content.Context

class Environment {
    /**
     * Ignores context and always returns the Prod URL.
     */
    fun getActiveEnvironment(context: Context): String {
        return "https://www.app.example"
    }
}
