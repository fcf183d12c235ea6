/*
 * Turns a failed post call into a red toast at the top of the screen. Each recognised API error
 * code gets its own fixed message, and any other error goes to the toast helper's generic error
 * display. A new toast helper is built for each error.
 */
package talmeno.ilokyou.view.card_offeror

import android.content.Context

import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.string

internal class ActionPostErrorHandler(
    private val context: Context
) : (CallError) -> Unit {
    override fun invoke(err: CallError) {
        val toast = PimpMyToast(context)
        // Null when the error carries no API error payload.
        val code = err.apiError?.code

        // Branches are tried in order, so the first matching code picks the message.
        when {
            code == ApiErrors.SERVICE_PROPOSAL.code ->
                toast.redTopToast("Vous êtes en train de proposer un objet ou un service ?\n\nSur ElteTra, vos voisins postent des demandes et vous répondez à leurs besoins.")

            code == ApiErrors.ALREADY_POSTED_SEARCH_IN_SAME_CATEGORY.code ->
                toast.redTopToast("Vous avez déjà une demande de la même catégorie publiée sur ElteTra.")

            code == ApiErrors.MAX_PRIVATE_SEARCH_REACHED.code ->
                toast.redTopToast(string(R.string.daily_limit_reached))

            code == ApiErrors.SEARCH_MODERATION_FAILED.code ->
                toast.redTopToast("La description de votre demande ne semble pas assez précise. Veuillez la modifier puis réessayez.")

            code == ApiErrors.PARAMETER_WITH_PERSONAL_DETAILS.code ->
                toast.redTopToast("Oups ! Votre description ne doit pas contenir de coordonnées.")

            else -> toast.error(err)
        }
    }
}
