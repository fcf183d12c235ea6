/*
 * Room row for the cached user account. It flattens the domain account into columns: the address
 * fields come from its userAddress and the pro status comes from its activityStatus. The secondary
 * constructor builds a row from the domain object.
 */
package talmeno.ilokyou.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import talmeno.ilokyou.entity.users.StatusPro

/**
 * partProStatus is stored as its apiValue integer through Converters, and AccountDao.isPro
 * compares that integer against 1 and 2.
 */
@Entity(tableName = "account")
data class Account(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "avatar") val avatar: String,
    @ColumnInfo(name = "phone_number") val phoneNumber: String,
    @ColumnInfo(name = "flag_count") val flagCount: Int,
    @ColumnInfo(name = "city_name") val city: String?,
    @ColumnInfo(name = "location_text") val locationText: String?,
    @ColumnInfo(name = "postal_code") val postalCode: String,
    @ColumnInfo(name = "district_id") val districtId: Long,
    @ColumnInfo(name = "latitude") val latitude: Double,
    @ColumnInfo(name = "longitude") val longitude: Double,
    @ColumnInfo(name = "profile_completion_percentage") val profileCompletionPercentage: Int,
    @ColumnInfo(name = "is_booster") val isBooster: Boolean,
    @ColumnInfo(name = "has_selection_premier") val hasSelectionPremier: Boolean,
    @ColumnInfo(name = "balance") val balance: Double,
    @ColumnInfo(name = "is_kyc_validated") val isKycValidated: Boolean,
    @ColumnInfo(name = "part_pro_status") val partProStatus: StatusPro,
    @ColumnInfo(name = "should_show_contact_modal") val shouldShowContactModal: Boolean
) {
    /**
     * Maps the fields in the primary constructor's order. A null mobilePhone becomes an empty
     * string because phone_number is non-null. id becomes the primary key, so a later row with the
     * same id replaces this one.
     */
    constructor(account: talmeno.ilokyou.entity.users.Account) : this(
        account.id,
        account.avatarUri.toString(),
        account.mobilePhone ?: "",
        account.flagCount,
        account.userAddress.city,
        account.locationText,
        account.userAddress.postalCode,
        account.userAddress.districtId,
        account.userAddress.latitude,
        account.userAddress.longitude,
        account.profileCompletionPercentage,
        account.isBooster,
        account.hasSelectionPremier,
        account.balance,
        account.isKycValidated,
        account.activityStatus.partProStatus,
        account.shouldShowModalImportContact
    )
}
