/*
 * Click action that opens the FAQ address from Global in a custom tab, using the dialog's context.
 */
package talmeno.ilokyou.fragment.search.search_details

import talmeno.ilokyou.app.Global
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.openCustomTab

internal class AskQuestionFaqAction(private val dialog: GenericPopUpDialog) : () -> Unit {
    override fun invoke() = openCustomTab(dialog.requireContext(), Global.faqMyByRegulatedSearch())

}
