/*
 * Holds the fields collected during registration in a mutable Parcelable data class, so the form
 * can pass between Android components.
 */
package talmeno.ilokyou.entity.register

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.users.StatusPro

@Parcelize
data class RegisterForm(
    var registerFrom: RegisterFrom? = null,
    var firstName:String? = null,
    var lastName:String? = null ,
    var commercialName:String? = null,
    var statusPro: StatusPro? = StatusPro.PARTICULIER,
    var job:String? = null,
    var address:ResourceUserAddressModel? = null,
    var phoneNumber:String? = null,
    var email:String? = null,
    var passWord:String? = null,
    var receivePartnersInfo:Boolean = false,
    var acceptConditions:Boolean = false

): Parcelable {

    /**
     * Each constant is a single shared instance, so a uid or token set on Google is seen wherever
     * Google is used until overwritten.
     */
    enum class RegisterFrom(val apiValue: String, var uid: String? = null, var token: String? = null) {
        Mail("mail"),
        FaceBook("facebook"),
        Google("google")
    }

}
