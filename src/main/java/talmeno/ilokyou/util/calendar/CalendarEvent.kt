/*
 * Holds an event's times, text and all-day flag, and turns them into an insert Intent for a
 * calendar app.
 */
package talmeno.ilokyou.util.calendar

import android.content.Intent
import android.provider.CalendarContract
import org.joda.time.DateTime

data class CalendarEvent(
    val start: DateTime,
    val end: DateTime,
    val allDay: Boolean ,
    val descritpion: String,
    val location: String,
    val title: String
){

    /**
     * Returns an ACTION_INSERT intent on the events URI, with start and end passed as epoch
     * milliseconds taken from the Joda DateTime values.
     */
    fun createContentValue(): Intent {
        val calIntent = Intent(Intent.ACTION_INSERT)
        calIntent.data = CalendarContract.Events.CONTENT_URI
        calIntent.putExtra(CalendarContract.Events.TITLE, title)
        calIntent.putExtra(CalendarContract.Events.DESCRIPTION, descritpion)
        calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, location)
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.millis)
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.millis)
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay)
        return calIntent
    }

}
