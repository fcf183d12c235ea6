/*
 * Names the color families; the entries hold no values.
 */
package talmeno.ilokyou.util

enum class BaseColor {
    Neutral,
    Green,
    Pink,
    Red,
    Blue,
    Yellow,
    Gold,
    Orange,
    Grape,
    Forest
}
