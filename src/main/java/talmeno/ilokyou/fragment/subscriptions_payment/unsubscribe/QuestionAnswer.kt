/*
 * Holds one question and its answer, read from JSON fields question_text and answer_text plus id.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionAnswer(
    val id: Int,
    @SerialName("question_text") val question: String,
    @SerialName("answer_text") val answer: String
)
