/*
 * Three login methods; ordinals follow declaration order, PASSWORD first, SSO last.
 */
package talmeno.ilokyou.activity.offline

enum class LoginMethod {
    PASSWORD, TOKEN, SSO
}
