/*
 * Pairs each chat item kind with its API string and an integer view type; Unknown holds an empty
 * string and -1.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

enum class MessagingType(val apiValue: String, val viewType: Int){

    Unknown("", -1),
    Text("text", 0),
    Pictures("pictures", 1),
    AlloCoach("allocoach", 2),
    MessagingComponent("messaging_component", 3),
    Attachment("file", 4),
    Separator("date_separator", 5),
}
