/*
 * Empty handler for the dialog's cancel button; invoking it has no effect.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

object CancelButtonAction : () -> Unit {
    override fun invoke() {
    }
}
