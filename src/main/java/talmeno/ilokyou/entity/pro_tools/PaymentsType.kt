/*
 * Maps payment methods between API codes, French display labels and enum constants.
 */
package talmeno.ilokyou.entity.pro_tools

enum class PaymentsType(val text: String, val apiValue: String) {
    CreditCard("Carte bancaire", "credit_card"),
    Transfert("Virement bancaire", "transfert"),
    Cash("Chèque", "check"),
    Check("Espèces", "cash"),
    Other("Autre(s)", "other");

    companion object {
        /**
         * Any code not listed, such as "paypal", resolves to Other, so this never throws.
         */
        fun fromApi(value: String): PaymentsType = when (value) {
            CreditCard.apiValue -> CreditCard
            Transfert.apiValue -> Transfert
            Cash.apiValue -> Cash
            Check.apiValue -> Check
            Other.apiValue -> Other
            else -> Other
        }

        /**
         * Only the exact label text matches, accents included; any other text gives Other.
         */
        fun fromText(value: String): PaymentsType = when (value) {
            CreditCard.text -> CreditCard
            Transfert.text -> Transfert
            Cash.text -> Cash
            Check.text -> Check
            Other.text -> Other
            else -> Other
        }
    }
}
