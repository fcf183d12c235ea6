/*
 * Holds trial extension details parsed from JSON: when the trial ends, plus the billing period and
 * price. Being Parcelable, it can be passed between Android components.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryFloat
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class TrialExtendInfo(val trialEnd:DateTime?,
                           val billingPeriod:String,
                           val billingPrice:Float)
    :Parcelable
{
    companion object{
        /**
         * Only trialEnd may be null, through tryDateTimeOrNull. Period and price come from readers
         * whose results fill non-null fields.
         */
        fun create(jsonNode: JsonNode):TrialExtendInfo= TrialExtendInfo(
                trialEnd = jsonNode.tryDateTimeOrNull("trial_end"),
                billingPeriod = jsonNode.tryString("billing_period"),
                billingPrice = jsonNode.tryFloat("billing_price")
        )

    }
}
