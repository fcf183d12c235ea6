/*
 * Wraps CalendarPicker.isDifferentThan as a function value, for checkers such as List.different.
 */
package talmeno.ilokyou.entity.users

internal object CalendarPickerIsDifferent
    : Function2<ProfileUser.CalendarPicker, ProfileUser.CalendarPicker, Boolean> {
    override fun invoke(
        a: ProfileUser.CalendarPicker,
        b: ProfileUser.CalendarPicker) = a.isDifferentThan(b)
}
