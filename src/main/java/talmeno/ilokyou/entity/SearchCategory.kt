/*
 * Two kinds of search target: objects or services.
 */
package talmeno.ilokyou.entity

enum class SearchCategory {
    OBJECT,
    SERVICE
}
