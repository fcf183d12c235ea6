package talmeno.ilokyou.entity

/**
 * Row kinds of an Item list: an input field, a header and the validation row.
 */
enum class ViewType {
    FIELD,
    TITLE,
    VALID
}
