/*
 * Pushes the user's profile to Airship. It identifies the contact by user id, then writes the same
 * attributes to both the contact and the channel. The channel also gets first and last name under
 * separate keys.
 */
package talmeno.ilokyou.app

import com.urbanairship.UAirship
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.legacy.User

class PushHelper {

    fun updateDeviceInfos(user: User) {
        UAirship.shared().contact.identify(user.id.toString())
        UAirship.shared().contact.editAttributes().let { editor ->
            editor.setAttribute(AIRSHIP_USER_ID, user.id)

            // A null birth date or last name is skipped rather than cleared, so a value written
            // earlier stays.
            user.birthDate?.also {
                editor.setAttribute(AIRSHIP_BIRTHDATE, it)
            }
            editor.setAttribute(AIRSHIP_GENDER, user.genderId)
            editor.setAttribute(AIRSHIP_STATUS, user.pro.apiValue)
            editor.setAttribute(AIRSHIP_USERNAME, user.firstName)
            // The token comes from dataHolder, not from the passed user.
            editor.setAttribute(AIRSHIP_AUTH_TOKEN, dataHolder().token)
            // Edits take effect only once apply() is called on each editor.
            editor.apply()
        }
        UAirship.shared().channel.editAttributes().let { editor ->
            editor.setAttribute(AIRSHIP_USER_ID, user.id)

            user.birthDate?.also {
                editor.setAttribute(AIRSHIP_BIRTHDATE, it)
            }
            editor.setAttribute(AIRSHIP_GENDER, user.genderId)
            editor.setAttribute(AIRSHIP_STATUS, user.pro.apiValue)
            editor.setAttribute(AIRSHIP_USERNAME, user.firstName)
            editor.setAttribute(AIRSHIP_AUTH_TOKEN, dataHolder().token)
            editor.setAttribute(AIRSHIP_FIRSTNAME_AV, user.firstName)
            user.lastName?.let {
                editor.setAttribute(AIRSHIP_LASTNAME_AV, it)
            }
            editor.apply()
        }
    }


    /**
     * Attribute keys for both editors; username and first_name both take firstName on the channel.
     */
    companion object {
        const val AIRSHIP_AUTH_TOKEN = "av_auth_token"
        const val AIRSHIP_USERNAME = "av_username"
        const val AIRSHIP_GENDER = "av_gender"
        const val AIRSHIP_BIRTHDATE = "av_birthdate"
        const val AIRSHIP_STATUS = "av_status"
        const val AIRSHIP_USER_ID = "av_user_id"
        const val AIRSHIP_FIRSTNAME_AV = "av_first_name"
        const val AIRSHIP_LASTNAME_AV = "av_last_name"
    }
}
