/*
 * Kinds of target a Destination reports through its type.
 */
package talmeno.ilokyou.navigation

enum class DestinationType {
    Fragment,
    Activity,
    Tab,  Bts
}
