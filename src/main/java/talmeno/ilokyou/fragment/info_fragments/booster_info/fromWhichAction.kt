/*
 * Names the three user actions that lead to the booster confirmation screen.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

enum class fromWhichAction{
    BASIC_SUBSCRIBE, TERMINATION_TRY, MODIFY_SUBSCRIBE
}
