/*
 * Login providers the bottom sheet can describe, each with its display title.
 */
package talmeno.ilokyou.fragment_offline

enum class DisableLoginService(val title: String) {
    FACEBOOK("Facebook"),
    GOOGLE("Google")

}
