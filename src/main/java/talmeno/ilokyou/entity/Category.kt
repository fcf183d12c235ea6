/*
 * Marker type with no members for category kinds to implement.
 */
package talmeno.ilokyou.entity

interface Category
