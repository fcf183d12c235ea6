/*
 * Holds the editable state of a selection form as a parcelable data class and offers two checks:
 * whether the form differs from an earlier snapshot, and whether it is complete enough to submit.
 */
package talmeno.ilokyou.api.services

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

import talmeno.ilokyou.activity.subscritions.PaymentType
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.address.UserAddressModel

@Parcelize
data class SelectionFormData(
    var id: Int,
    var title: String?,
    var type: Selection.Type,
    var radius: Int,
    var categories: MutableSet<Int>,
    var isAlerting: Boolean,
    var underDeletion: Boolean,
    var price: Double = .0,
    val chargebeeSubscriptionId: String?,

    var selectionAddress: UserAddressModel,
    val showEditWarning:Boolean,
    val trialPeriod:Boolean,
    val otherActiveSP : List<ActiveSP>?,
    val paymentType: PaymentType?,
    val nextBillingDT: DateTime?

) : Parcelable {
    /**
     * A null old counts as changed. Because categories are sets, equal size plus containsAll means
     * the same members. A non-null addressChanged supplies each coordinate in place of the current
     * address. Id, underDeletion, type and the billing fields are never compared.
     */
    fun isDifferentThan(old: SelectionFormData?, addressChanged: ResourceUserAddressModel?): Boolean {
        return (old == null
                || (this.type != Selection.Type.Booster && this.title != old.title)
                || (this.categories.size != old.categories.size)
                || !old.categories.containsAll(this.categories)
                || price!= old.price
                || (addressChanged?.longitude?:selectionAddress.longitude) != old.selectionAddress.longitude
                || (addressChanged?.latitude?:selectionAddress.latitude) != old.selectionAddress.latitude
                || this.radius != old.radius
                || this.isAlerting != old.isAlerting);
    }



    /**
     * Booster skips the title check and only Standard skips the price check. For example, a
     * Booster with a blank title, addressRefId 3, radius 5, categories {2} and price 0 is invalid.
     */
    fun isValid(): Boolean =
        (this.type == Selection.Type.Booster || !title.isNullOrBlank())
                && selectionAddress.addressRefId >= 1
                && this.radius >= 1
                && this.categories.isNotEmpty()
                && (this.type == Selection.Type.Standard || price > 0)

}
