package talmeno.ilokyou.entity

enum class PhoneCertificationStatus(override val apiValue: Int): ApiEnum {
    UNCERTIFIED(0),
    ASKED_FOR_CODE(-1),
    CERTIFIED(1);

    companion object {
        /**
         * Returns null for any code that no entry has, such as 2.
         */
        fun fromApiValue(value: Int): PhoneCertificationStatus? {
            return PhoneCertificationStatus.entries.firstOrNull {
                it.apiValue == value
            }
        }
    }
}
