/*
 * Lists the known AlloCoach message kinds with their API name, optional button title and reference
 * id; getFromApi returns Unknown for any unrecognised name.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

enum class MessagingAllocoachType(val apiValue: String, val btnTitle: String?, val refId: Long?) {
    Unknown("", null, -1L),
    ReminderEvaluate("reminder_to_evaluate_to_leaseholder", "Laisser un avis", 39L),
    AvailableNowSearchAnswered("available_now_search_answered", "Désactiver", 114L),

    ;

    companion object {
        fun getFromApi(apiValue: String) = entries.firstOrNull { it.apiValue == apiValue } ?: Unknown
    }
}
