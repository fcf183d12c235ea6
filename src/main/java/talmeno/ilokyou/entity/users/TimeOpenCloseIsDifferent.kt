/*
 * Wraps TimeOpenClose.isDifferentThan as a function value, for checkers such as List.different.
 */
package talmeno.ilokyou.entity.users

internal object TimeOpenCloseIsDifferent
    : Function2<ProfileUser.TimeOpenClose, ProfileUser.TimeOpenClose, Boolean> {
    override fun invoke(
        a: ProfileUser.TimeOpenClose,
        b: ProfileUser.TimeOpenClose) = a.isDifferentThan(b)
}
