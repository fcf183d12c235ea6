package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import kotlinx.parcelize.Parcelize

@JsonDeserialize(using = Rating.Deserializer::class)
@Parcelize
data class Rating(
    val global: Double,
    val friendliness: Double?,
    val satisfaction : Double?,
) : Parcelable {
    /**
     * The global value is read with asDouble, so a JSON null becomes 0.0;
     * a missing or null friendliness or satisfaction value becomes null.
     */
    constructor(node: JsonNode) : this(
        global = node["global_rating"].asDouble(),
        friendliness = node["friendliness_rating"]?.takeUnless { it.isNull }?.asDouble(),
        satisfaction = node["satisfaction_rating"]?.takeUnless { it.isNull }?.asDouble()
    )

    /**
     * Lets Jackson build a Rating from the JSON tree through the node constructor.
     */
    class Deserializer() : talmeno.ilokyou.entity.Deserializer<Rating>() {
        override fun deserialize(node: JsonNode): Rating {
            return Rating(node)
        }
    }
}
