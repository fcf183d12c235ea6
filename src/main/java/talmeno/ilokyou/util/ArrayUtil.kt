/*
 * Joins list items with commas and no spaces, e.g. [1, 2] gives "1,2".
 */
package talmeno.ilokyou.util

fun List<*>.toStringApi():String{
    if(this.isEmpty())
        return ""
    var apiString = ""
    this.forEachIndexed { index, s ->
        apiString+="$s${if(index == this.size-1) "" else ","}"
    }
    return apiString
}
