/*
 * Wraps an action so that invoking it just runs the action.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations

private class ShowDialBoxAction(
    private val action : () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
