/*
 * Lists the selectable web backends, each pairing a base URL with an integer, and picks the active
 * one. That choice ignores its context and always answers Prod, so getUrl on the result gives the
 * Prod base URL and getInt gives -1.
 */
package talmeno.ilokyou.debugland.environment_switcher

import android.content.Context

class EnvironmentSwitcher {
    /**
     * The ten numbered entries all share 0, Preprod and Hotfix share 12, and Prod alone has -1.
     */
    enum class Environment(private val url: String, private val int: Int) {
        Allo1("https://public-env1.app.example", 0),
        Allo2("https://public-env2.app.example", 0),
        Allo3("https://public-env3.app.example", 0),
        Allo4("https://public-env4.app.example", 0),
        Allo5("https://public-env5.app.example", 0),
        Allo6("https://public-env6.app.example", 0),
        Allo7("https://public-env7.app.example", 0),
        Allo8("https://public-env8.app.example", 0),
        Allo9("https://public-env9.app.example", 0),
        Allo10("https://public-env10.app.example", 0),
        Preprod("https://preprod.app.example", 12),
        Hotfix("https://hotfix.app.example", 12),
        Prod("https://www.app.example", -1);

        fun getUrl(): String {
            return url
        }

        fun getInt(): Int {
            return int
        }
    }
    companion object {
        fun getActiveEnvironmentEnv(context: Context): Environment {
            return Environment.Prod
        }
    }
}
