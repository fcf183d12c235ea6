/*
 * Holds the signed-in user's profile and account flags, built from a Jackson API node by the
 * companion factory and passed between Android components as a Parcelable. Changes to avatar and
 * balance are pushed into the shared userObservableData in dataHolder. Parcelize writes only the
 * primary constructor parameters, so those two travel through the body properties set from them.
 * Derived views (pro status, perimeter, full address) and a conversion to the debug model read the
 * current field values.
 */
package talmeno.ilokyou.entity.legacy

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import com.urbanairship.UAirship
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.app.AvBanner
import talmeno.ilokyou.debugland.model.User as DebugUser
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.address.UserAddressModel
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

// avatar and balance are parcelled through the body properties of the same name
@Suppress("PARCELABLE_CONSTRUCTOR_PARAMETER_SHOULD_BE_VAL_OR_VAR")
@Parcelize
class User(
    var id: Int = -1,
    var email: String = "",
    val genderId: Int = 0,
    val mobilePhone: String = "",
    val birthDate: Date? = null,
    avatar: String? = null,
    var firstName: String = "",
    val lastName: String? = null,
    val displayName: String = "",
    var proStatus: Int = 0,
    balance: Double = 0.0,
    var address: UserAddressModel = UserAddressModel.empty(),
    var locationFormatted: String = "",
    var isBooster: Boolean = false,
    var membershipAccessLevel: MemberShipAccessLevel = MemberShipAccessLevel.NotAllowed,
    var isPremierUser: Boolean = false,
    var hasStandard: Boolean = false,
    var bannerStatus: AvBanner = AvBanner.None,
    var hasUnpaidSubscription: Boolean = false,
    var hasUnpaidSubscriptionSP: Boolean = false,
    var needToUpdateCard: Boolean = false,
    var isAvailableNow: Boolean = false,
    var displayAvailableNow: Boolean = false,
    var isKycValidate: Boolean = false,
    var isBeta: Boolean = false,
    var isPhoneCertified: Boolean = true,
    var needAcceptCgvu: Boolean = false,
    var subscriptionTrialUsed: Boolean = true,
    var needDGFIP: Boolean = false,
    var canSubscribeBooster: Boolean = false
) : Parcelable {

    /**
     * Initialising from the constructor parameter does not run the setter, so building a User
     * never touches dataHolder; only later assignments publish.
     */
    var avatar = avatar
        set(value) {
            field = value
            // Replaces the observable value with a fresh snapshot that pairs the new avatar with
            // the current balance.
            dataHolder().userObservableData.value = UserObservableData(field, balance)
        }

    var balance = balance
        set(value) {
            // Mutates the existing snapshot in place rather than replacing it, so the holder must
            // already contain a UserObservableData; a null value makes this cast throw.
            field = value
            (dataHolder().userObservableData.value as UserObservableData).balance = value
            // Observers are told explicitly because the in-place change above does not swap the
            // held value.
            dataHolder().userObservableData.notifyDataChanged()
        }

    companion object {
        /**
         * needAcceptCgvu comes from the caller rather than the node; every other field is read
         * from jsonNode by its API key.
         */
        fun create(jsonNode: JsonNode, needAcceptCgvu: Boolean): User {

            val userId = jsonNode.requireInt("id")

            val emailAddress = jsonNode.tryString("email_address")

            val genderId = jsonNode.tryInt("gender_id")

            val mobilePhone = jsonNode.tryString("mobile_phone")

            val birthDate = jsonNode.tryStringOrNull("birth_date")?.let {
                // A new formatter is built on each call and parses yyyy-MM-dd in the device's
                // default time zone; a malformed string throws ParseException, while a missing key
                // leaves birthDate null.
                SimpleDateFormat("yyyy-MM-dd").parse(it)
            }

            val avatar = jsonNode.tryStringOrNull("avatar")

            val firstName = jsonNode.tryString("first_name")

            val lastName = jsonNode.tryStringOrNull("last_name")

            val displayName = jsonNode.tryString("display_name")

            val partProStatus = jsonNode.tryInt("part_pro_status")

            val balance = jsonNode.tryDouble("balance")

            val isBooster = jsonNode.tryBoolean("has_booster", default = false)

            // A missing key is mapped as if the API had sent not_allowed.
            val membershipAccessLevel = jsonNode.tryString("membership_access_level", default = "not_allowed").let { MemberShipAccessLevel.fromApi(it) }

            val hasPremier = jsonNode.tryBoolean("has_selection_premier", default = false)

            val hasStandard = jsonNode.tryBoolean("has_selection_standard", default = false)

            // Combines both unpaid flags: with the sp flag false and the booster flag true, this
            // is true while hasUnpaidSubscriptionSp below stays false.
            val hasUnpaidSubscription = jsonNode.tryBoolean("has_unpaid_subscription_sp", default = false) || jsonNode.tryBoolean("has_unpaid_subscription_booster", default = false)
            val hasUnpaidSubscriptionSp = jsonNode.tryBoolean("has_unpaid_subscription_sp", default = false)

            val locationFormatted = jsonNode.tryString("location_formatted")

            // Needs a relationships object in the node; without it the chained lookup fails before
            // UserAddressModel.create runs.
            val userAddress = jsonNode["relationships"]["user_address"].let { UserAddressModel.create(it) }

            val banner = jsonNode.tryString("user_banner_or_modal_to_display").let { AvBanner.getFromApi(it) }

            val needUpdateSubscriptionCard = jsonNode.tryBoolean("user_need_to_update_subscription_card", default = false)

            val isAvailableNow = jsonNode.tryBoolean("is_available_now", default = false)

            val displayAvailableNow = jsonNode.tryBoolean("display_available_now", default = false)

            val isKycValidate = jsonNode.tryBoolean("certified_identity", default = false)

            // A missing key gives false here, although the constructor default is true.
            val isPhoneCertified = jsonNode.tryBoolean("certified_phone", default = false)

            // A missing key counts as the trial already used.
            val subscriptionTrialUsed = jsonNode.tryBoolean("subscription_trial_used", default = true)

            val needDGFIP = jsonNode.tryBoolean("user_need_to_complete_profile", default = false)

            val canSubscribeBooster = jsonNode.tryBoolean("can_subscribe_booster", default = false)

            // Arguments are matched by position, so this order must follow the constructor
            // exactly; swapping two Boolean flags would still compile. isBeta is always false for
            // users built from the API.
            return User(
                userId,
                emailAddress,
                genderId,
                mobilePhone,
                birthDate,
                avatar,
                firstName,
                lastName,
                displayName,
                partProStatus,
                balance,
                userAddress,
                locationFormatted,
                isBooster,
                membershipAccessLevel,
                hasPremier,
                hasStandard,
                banner,
                hasUnpaidSubscription,
                hasUnpaidSubscriptionSp,
                needUpdateSubscriptionCard,
                isAvailableNow,
                displayAvailableNow,
                isKycValidate,
                isBeta = false,
                isPhoneCertified = isPhoneCertified,
                needAcceptCgvu,
                subscriptionTrialUsed,
                needDGFIP,
                canSubscribeBooster
            )
        }
    }

    /**
     * Recomputed on every read, so it follows any later change to proStatus.
     */
    val pro: StatusPro get() {
        return StatusPro.fromApi(proStatus)
    }

    /**
     * True when the user has either the standard or the premier selection.
     */
    fun hasPerimeter(): Boolean {
        return hasStandard || isPremierUser
    }

    /**
     * Read through the current address, so it reflects a replaced address object.
     */
    val fullAddress: String get() {
        return address.fullAddress
    }

    /**
     * Copies the current field values and also reads the token from dataHolder and the channel id
     * from the shared Airship instance, so both must be available when this is called. The address
     * is split into its name and city.
     */
    fun toDebugUser() = DebugUser(
        id = id,
        emailAddress = email,
        genderId = genderId,
        mobilePhone = mobilePhone,
        birthDate = birthDate,
        avatar = avatar,
        firstName = firstName,
        lastName = lastName,
        partProStatus = proStatus,
        balance = balance,
        address = address.name,
        city = address.city,
        locationFormatted = locationFormatted,
        hasPremier = isPremierUser,
        hasStandard = hasStandard,
        hasUnpaidSubscription = hasUnpaidSubscription,
        hasUnpaidSubscriptionSp = hasUnpaidSubscriptionSP,
        isKycValidate = isKycValidate,
        isBeta = isBeta,
        isAcceptCgvu = needAcceptCgvu,
        subscriptionTrialUsed = subscriptionTrialUsed,
        token = dataHolder().token,
        airshipChannelId = UAirship.shared().channel.id
    )
}
