/*
 * Favorites contexts, each paired with the string sent as apiName.
 */
package talmeno.ilokyou.entity.enums

enum class FavoritesContext( val apiName: String) {
    PROFIL("profil"),
    SEARCH("search"),
    NETWORK("network"),
    CONTACT("phone_contact_book"),
    MESSAGING("messaging")
}
