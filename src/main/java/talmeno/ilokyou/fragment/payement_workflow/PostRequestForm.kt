/*
 * Parcelable payment request form: price, optional comment, referenced entity type and id, plus
 * card and deduction options.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostRequestForm(
    var price: Double,
    var comment:String?,
    var refType: RefType,
    var refId:Long,
    var catId:Int?=null,
    var deductFroAv: Boolean=false,
    var cardId: Long = -1,
    var userName:String =""
) : Parcelable
