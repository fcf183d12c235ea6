/*
 * Formats text for display: bolds unmatched address parts as HTML, builds an optional review-count
 * label and prints dates as day/month/year.
 */
package talmeno.ilokyou.util

import android.content.res.Resources
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import talmeno.ilokyou.R

// ------------------------------------- text -------------------------
fun addressToBold(writtenAddress:String, foundAddress:String):String{

    val writtenAddressSplit = writtenAddress.lowercase().split(" ")
    var newText = ""
    var pos = 0
    for (s in writtenAddressSplit){
        // Searching from pos keeps matches in order, and the text skipped between matches is
        // wrapped in bold. For example, "main st" in "12 Main Street" gives <b>12 </b>Main<b>
        // </b>St<b>reet</b>.
        val newPos = foundAddress.lowercase().indexOf(s,pos)
        if (newPos!=-1){
            newText += "<b>" + foundAddress.substring(pos,newPos) + "</b>" + foundAddress.substring(newPos,newPos+s.length)
            pos = newPos+s.length
        }
    }
    if (pos<foundAddress.length){
        newText += "<b>" + foundAddress.substring(pos) + "</b>"
    }
    return newText
}

fun reviewsCountText(res: Resources, reviewsCount:Int): String? {
    // Zero gives null instead of a label.
    return if (reviewsCount==0){
        null
    }else {
        res.getString(R.string.some_reviews_parenthesis,reviewsCount)
    }
}

fun DateTime.shortText(): String{
    val formatterShort = DateTimeFormat.forPattern("dd/MM/yyyy")
    return formatterShort.print(this)
}
