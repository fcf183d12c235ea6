/*
 * Turns a review-summary JSON object into an average rating, a review count and a fixed set of
 * compliment tallies. The companion create reads the two top-level fields directly and reads each
 * compliment count from inside the compliment_types_count object.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt

data class ReviewForManagerMetaModel(

    val averageRating: Double?,
    val reviewsCount: Int?,
    val complimentList: List<Pair<String, Int>>

) {


    companion object {


        fun create(jsonNode: JsonNode): ReviewForManagerMetaModel {

            // complimentList always holds exactly five pairs in this order, whatever keys the JSON
            // carries. Each label string is also the key looked up under compliment_types_count,
            // so renaming a label changes which count is read.
            return ReviewForManagerMetaModel(

                jsonNode.tryDouble("average_rating"),
                jsonNode.tryInt("reviews_count"),
                listOf(

                    Pair(

                        "good_value",
                        jsonNode.tryInt("compliment_types_count", "good_value")

                    ),
                    Pair(

                        "very_kind",
                        jsonNode.tryInt("compliment_types_count", "very_kind")

                    ),
                    Pair(

                        "very_reactive",
                        jsonNode.tryInt("compliment_types_count", "very_reactive")

                    ),
                    Pair(

                        "expert",
                        jsonNode.tryInt("compliment_types_count", "expert")

                    ),
                    Pair(

                        "meticulous",
                        jsonNode.tryInt("compliment_types_count", "meticulous")

                    )

                )

            )

        }


    }


}
