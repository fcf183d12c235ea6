package talmeno.ilokyou.fragment.membership.visibility.communication_support

/**
 * The four models of a business card or a flyer, sent and read as template_id 1 to 4.
 */
enum class CommunicationModel(private val id: Int) {
    FirstModel(1),
    SecondModel(2),
    ThirdModel(3),
    FourthModel(4);

    fun toInt(): Int = id

    companion object {
        /**
         * Null for an id outside 1 to 4, that is when no model was saved yet.
         */
        fun fromInt(id: Int?): CommunicationModel? = entries.firstOrNull { it.id == id }
    }
}
