/*
 * Five fixed values naming where a search detail is reached from.
 */
package talmeno.ilokyou.fragment.search.search_details

enum class SearchDetailFrom {
    MySearch,
    Newsfeed,
    MyPerimeters,
    PerimetersFeed,
    Messaging,
}
