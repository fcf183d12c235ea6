/*
 * Lists reference object types, each with its code stored as a String. fromId converts an Int code
 * back into a constant.
 */
package talmeno.ilokyou.entity.newsfeed_items.enum_ref

enum class RefTypesAllobjets(val id: String) {
    SEARCH("101"),
    USER("102"),
    MOMENT("103"),
    USER_RATING("105"),
    GALLERY_PICTURE("106"),
    USER_RATING_STORY("107"),
    MESSENGER_CHANNEL("108"),
    BLOG("110"),
    SONDAGE("111"),
    FLASH("112"),
    COMMENT("201"),
    DEFAULT("-1");

    companion object {
        /**
         * Matches on the numeric value, not the String id. An unlisted code such as 104 falls to
         * else and yields DEFAULT, and so does -1.
         */
        fun fromId(id : Int) = when(id) {
            101 -> SEARCH
            102 -> USER
            103 -> MOMENT
            105 -> USER_RATING
            106 -> GALLERY_PICTURE
            107 -> USER_RATING_STORY
            108 -> MESSENGER_CHANNEL
            110 -> BLOG
            111 -> SONDAGE
            112 -> FLASH
            201 -> COMMENT
            else -> DEFAULT

        }
    }
}
