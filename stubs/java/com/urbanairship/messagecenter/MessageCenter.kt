// Stand-in for Airship's Message Center (urbanairship-message-center), which no registry here
// serves: the inbox is an in-memory list, filled by the pushes handed to AirshipFirebaseIntegration.
package com.urbanairship.messagecenter

import android.os.Bundle
import java.util.Date

class Message(val messageId: String, val sentDate: Date, val extras: Bundle) {
    var isRead = false
        private set

    fun markRead() {
        isRead = true
    }

    fun delete() {
        MessageCenter.shared().inbox.remove(this)
    }
}

class Inbox {
    private val messages = mutableListOf<Message>()

    /** Nothing to fetch: Airship's server can't be had, so the inbox holds what arrived by push. */
    fun fetchMessages() {}

    @Synchronized
    fun getMessages(predicate: (Message) -> Boolean): List<Message> = messages.filter(predicate)

    @Synchronized
    fun markMessagesRead(messageIds: Set<String>) {
        messages.filter { it.messageId in messageIds }.forEach { it.markRead() }
    }

    @Synchronized
    internal fun add(message: Message) {
        messages.removeAll { it.messageId == message.messageId }
        messages.add(0, message)
    }

    @Synchronized
    internal fun remove(message: Message) {
        messages.remove(message)
    }
}

class MessageCenter private constructor() {
    val inbox = Inbox()

    companion object {
        private val instance by lazy { MessageCenter() }

        @JvmStatic
        fun shared(): MessageCenter = instance
    }
}
