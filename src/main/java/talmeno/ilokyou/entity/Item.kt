/*
 * Lets different row classes share one list by exposing a viewType.
 */
package talmeno.ilokyou.entity

interface Item {
    val viewType: ViewType
}
