/*
 * Routes profile deep links. avatar_load=1 opens personal-information editing. Digits after the
 * first eight characters of the path open that profile. Anything else opens the user's own
 * profile. When source_action is display_mobile_phone, the profile destination also carries
 * source_type and source_ref_id as a pair.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.fragment.profile.view_profile.MyProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.navigation.Destination
import timber.log.Timber

internal object DeepLinks7 : (Uri, String) -> Destination? {
	override fun invoke(uri: Uri, path: String): Destination? {

		val avatarLoad = uri.getQueryParameter("avatar_load") == "1"

		if (avatarLoad){
			// Checked before the path, so avatar_load=1 overrides any profile id in the path.
			return PersonalInformationDestination(0)
		}

		// The length check keeps the find start index inside the path; a path of eight characters
		// or fewer goes straight to MyProfileDestination.
		if (path.length > PROFILE_DEEPLINK_HALF_LENGTH){
			val profileId : Int? = try {
				// For a path such as "/abcdef/123", matching starts at index 8 and yields 123. A
				// non-digit there gives an empty match and therefore a null id.
				Regex("[0-9]*").find(path, PROFILE_DEEPLINK_HALF_LENGTH)
					?.groups
					?.firstOrNull()
					?.value
					?.toIntOrNull()
			}catch (e: IndexOutOfBoundsException){
				Timber.e(e)
				null
			}
			val fromOffreur = uri.getQueryParameter("from") == "offreur"
			val sourceAction = uri.getQueryParameter("source_action") == "display_mobile_phone"

			if (profileId != null) {
				// Missing source_type or source_ref_id fall back to an empty type and "-1";
				// without the display_mobile_phone flag sourceContext is null.
				return ProfileDestination(profileId.toString(), ProfileData(sourceContext = if (sourceAction) Pair(uri.getQueryParameter("source_type") ?: "", uri.getQueryParameter("source_ref_id") ?: "-1") else null))
			}
		}

		return MyProfileDestination
	}

	/**
	 * Offset into the path at which the profile id digits are searched for.
	 */
	private const val PROFILE_DEEPLINK_HALF_LENGTH = 8
}
