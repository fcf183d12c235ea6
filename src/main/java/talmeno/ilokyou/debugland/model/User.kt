package talmeno.ilokyou.debugland.model

import java.util.Date

/**
 * The signed-in user as the debug tools show it.
 */
data class User(
    val id: Int,
    val emailAddress: String,
    val genderId: Int,
    val mobilePhone: String,
    val birthDate: Date?,
    val avatar: String?,
    val firstName: String,
    val lastName: String?,
    val partProStatus: Int,
    val balance: Double,
    val address: String,
    val city: String,
    val locationFormatted: String,
    val hasPremier: Boolean,
    val hasStandard: Boolean,
    val hasUnpaidSubscription: Boolean,
    val hasUnpaidSubscriptionSp: Boolean,
    val isKycValidate: Boolean,
    val isBeta: Boolean,
    val isAcceptCgvu: Boolean,
    val subscriptionTrialUsed: Boolean,
    val token: String?,
    val airshipChannelId: String?,
)
