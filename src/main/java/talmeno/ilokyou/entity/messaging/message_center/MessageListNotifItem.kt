/*
 * Turns a Message Center message into a list row. The sent date is shown relative to today, and
 * the body, title, image and deep link are read from the message extras. create always starts a
 * row with isOpen false, and isSameThan compares every field, so changing isOpen or deepLink makes
 * two rows differ.
 */
package talmeno.ilokyou.entity.messaging.message_center

import android.net.Uri
import android.text.format.DateUtils
import com.urbanairship.messagecenter.Message
import java.text.SimpleDateFormat
import java.util.Locale

data class MessageListNotifItem(
    val id: Long,
    val m: Message,
    val dateFormatted: String,
    val description: String?,
    val title: String?,
    val avatar: String?,
    var deepLink: Uri,
    var isOpen: Boolean
) {
    companion object {
        fun create(msg: Message): MessageListNotifItem {
            val tf = SimpleDateFormat("HH:mm", Locale.FRANCE)
            val df = SimpleDateFormat("dd/MM/yy", Locale.FRANCE)
            val dateString = when {
                // A message sent today shows only its time, for example 14:05.
                DateUtils.isToday(msg.sentDate.time) -> {
                    tf.format(msg.sentDate)
                }
                // A message from yesterday falls on today once one day is added: sent at 23:00
                // yesterday plus 24 h is 23:00 today, so it shows Hier.
                DateUtils.isToday(msg.sentDate.time + DateUtils.DAY_IN_MILLIS) -> {
                    "Hier"
                }
                else -> {
                    df.format(msg.sentDate)
                }
            }
            val deeplink = msg.extras.getString("deeplink")
            // The id is the hash of the message id, widened to Long, so two different message ids
            // can collide. A missing deeplink extra becomes Uri.EMPTY.
            return MessageListNotifItem(
                msg.messageId.hashCode().toLong(),
                msg,
                dateString,
                msg.extras.getString("body"),
                msg.extras.getString("title"),
                msg.extras.getString("image"),
                if (deeplink != null) Uri.parse(deeplink) else Uri.EMPTY,
                false
            )
        }
    }

    /**
     * Checks each constructor property in turn, the same set the generated data-class equals
     * compares.
     */
    fun isSameThan(other: MessageListNotifItem): Boolean {
        return (id == other.id &&
                m == other.m &&
                dateFormatted == other.dateFormatted &&
                description == other.description &&
                title == other.title &&
                avatar == other.avatar &&
                deepLink == other.deepLink &&
                isOpen == other.isOpen)
    }
}
