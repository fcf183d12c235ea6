/*
 * Turns a premier-subscription deep link into one of three destinations. With a full set of
 * address, radius and category query values it resumes with them preselected. With a numeric last
 * path segment it updates that subscription. Otherwise it creates a new one. Every value is parsed
 * defensively, so bad input falls through to a later branch instead of failing.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.activity.subscritions.CreatePremierDestination
import talmeno.ilokyou.activity.subscritions.ResumePremierDestination
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.activity.subscritions.UpdatePremierDestination
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.navigation.Destination
import timber.log.Timber

internal object DeepLinks57 : (Uri, String) -> Destination? {
	override fun invoke(uri: Uri, path: String): Destination? {
		// The last path segment is read as an Int id; a non-numeric segment such as "new" is
		// logged and gives null, which rules out the update branch.
		val resumeId = uri.pathSegments.last().let {
			try {
				it.toInt()
			}catch (e: NumberFormatException){
				Timber.e(e)
				null
			}
		}

		val selectedCategories: String? = uri.getQueryParameter("categories")
		// -1L stands for absent, blank or non-numeric, e.g. address_ref_id=abc gives -1L, and the
		// when below treats -1L as missing.
		val addressRefId: Long = try {
			val value = uri.getQueryParameter("address_ref_id")
			if (!value.isNullOrBlank()) uri.getQueryParameter("address_ref_id")!!.toLong() else -1L
		}catch (e: Exception){
			Timber.e(e)
			-1L
		}
		// Same rule as addressRefId, so an explicit radius=-1 in the link cannot be told apart
		// from a missing radius.
		val radius: Int = try {
			val value = uri.getQueryParameter("radius")
			if (!value.isNullOrBlank()) uri.getQueryParameter("radius")!!.toInt() else -1
		}catch (e: Exception){
			Timber.e(e)
			-1
		}

		val resumeSelect = SubscriptionsActivity.Companion.ResumeSelect(addressRefId, radius, selectedCategories)

		return when {
			// Branch order matters: a complete resume query wins even when the last segment is
			// numeric, e.g. /42?radius=10&address_ref_id=5&categories=a resumes rather than
			// updating 42.
			radius != -1 && addressRefId != -1L && selectedCategories != null -> {
				ResumePremierDestination(resumeSelect)
			}
			resumeId != null -> {
				UpdatePremierDestination(SubscriptionsFragment.Companion.SubscriptionsFragData(Selection.Type.Premier, resumeId.toLong()))
			}
			else -> {
				CreatePremierDestination
			}
		}
	}
}
