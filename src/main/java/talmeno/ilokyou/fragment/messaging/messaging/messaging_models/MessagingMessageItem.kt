/*
 * Models one text message in a conversation and turns its text into a clickable span.
 * MessagingMessageItem holds the ids, timestamps and text, plus display flags and an optional
 * category. makeSpan runs on-device ML Kit entity extraction over the text using the prebuilt
 * params. It wraps each address, email, phone number or URL it finds in a click listener that
 * records a tracking event and starts an Intent, then hands the span built by makeLinks to the
 * caller. Companion factories build items either from server JSON or as local temporary items sent
 * by the current user.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.view.View

import androidx.core.net.toUri

import com.fasterxml.jackson.databind.JsonNode
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.entityextraction.Entity
import com.google.mlkit.nl.entityextraction.EntityExtraction
import com.google.mlkit.nl.entityextraction.EntityExtractionParams
import com.google.mlkit.nl.entityextraction.EntityExtractorOptions

import org.joda.time.DateTime

import timber.log.Timber

import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.entry_point.EntryPointModule
import talmeno.ilokyou.util.extensions.makeLinks
import talmeno.ilokyou.util.extensions.requireDateTime
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryString

/**
 * messageSpan is a constructor property, so it counts in equals, hashCode and copy, while the
 * properties declared in the body do not.
 */
data class MessagingMessageItem(
    override val itemId: Long,
    override val itemType: MessagingType,
    override val senderId: Long,
    override val recipientId: Long,
    override val sendAt: DateTime,
    override val readAt: DateTime?,
    val message: String,
    var messageSpan: SpannableString? = null,
) : MessagingBaseItem {
    /**
     * These are declared in the body, so equality ignores them and copy() gives a new instance
     * with both reset to false.
     */
    override var showAvatar: Boolean = false
    override var showSatuts: Boolean = false

    /**
     * Used as the tracking event name for email and phone clicks, falling back to Channel when it
     * is null.
     */
    var category: String? = null

    /**
     * Adds text equality to the base check. If other is not a MessagingMessageItem, the safe cast
     * yields null, which never equals a String, so the result is false.
     */
    override fun isSameThan(other: MessagingBaseItem): Boolean {
        return super.isSameThan(other) && this.message == (other as? MessagingMessageItem)?.message
    }

    /**
     * Download conditions with no requirement set, passed to downloadModelIfNeeded.
     */
    private val option = DownloadConditions.Builder().build()

    /**
     * Built once, when the item is created, from message. It limits annotation to the four entity
     * types the click listener below handles, so other kinds of entity produce no links.
     */
    internal val params = EntityExtractionParams.Builder(message)
        .setEntityTypesFilter(
            mutableSetOf(
                Entity.TYPE_ADDRESS,
                Entity.TYPE_EMAIL,
                Entity.TYPE_PHONE,
                Entity.TYPE_URL
            )
        )
        .build()

    /**
     * Works asynchronously. onFinish runs only if both the model download and the annotation
     * succeed, and the span is stored in messageSpan first. If either step fails, onFinish is
     * never called.
     */
    fun makeSpan(context: Context, onFinish: (SpannableString) -> Unit) {
        try {
            // A new French-model client is made on each call. It is closed if the download fails,
            // or when annotation completes, whether or not annotation succeeded.
            val entityExtractor =
                EntityExtraction.getClient(
                    EntityExtractorOptions.Builder(EntityExtractorOptions.FRENCH)
                        .build()
                )
            entityExtractor
                .downloadModelIfNeeded(option)
                .addOnSuccessListener {
                    entityExtractor
                        .annotate(params)
                        .addOnSuccessListener {
                            // Pairs each annotated substring with its own click listener, and the
                            // pairs are then given to makeLinks together with the full message.
                            val links = it.map { entityAnnotation ->
                                entityAnnotation.annotatedText to View.OnClickListener {
                                    // One annotation can carry several entities, so a single click
                                    // may run one action for each matching type, in the order they
                                    // were returned.
                                    for (entity in entityAnnotation.entities) {
                                        when (entity.type) {
                                            Entity.TYPE_ADDRESS -> {

                                                // Spaces become +, so "12 rue Haute" is sent as the
                                                // query 12+rue+Haute. Other characters are inserted
                                                // unchanged.
                                                val gmmIntentUri: Uri =
                                                    "https://www.google.com/maps/search/?api=1&query=${entityAnnotation.annotatedText.replace(" ", "+")}".toUri()
                                                val mapIntent =
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        gmmIntentUri
                                                    )
                                                // The event is recorded before startActivity, so it
                                                // is logged even if startActivity then throws
                                                // because no app handles the Intent.
                                                EntryPointModule.resolve(context).matomoTracker().trackEvent(
                                                    category = "Messaging",
                                                    action = "Address",
                                                    name = "Channel"
                                                )
                                                context.startActivity(mapIntent)

                                            }
                                            Entity.TYPE_EMAIL -> {

                                                val intent = Intent(Intent.ACTION_SENDTO).apply {
                                                    data =
                                                        "mailto:${entityAnnotation.annotatedText}".toUri()
                                                            .buildUpon().build()
                                                }
                                                EntryPointModule.resolve(context).matomoTracker().trackEvent(
                                                    category = "Messaging",
                                                    action = "Email",
                                                    name = category ?: "Channel"
                                                )
                                                context.startActivity(intent)
                                            }
                                            Entity.TYPE_PHONE -> {
                                                // Too short numbers are not dialed
                                                if (entityAnnotation.annotatedText.length >= 9) {
                                                    // Length counts every character, spaces included, so
                                                    // "06 12 34" (8 characters) is skipped and
                                                    // "0612345678" (10 characters) goes on. The text
                                                    // becomes the scheme-specific part of a tel URI.
                                                    val phoneUri = Uri.fromParts(
                                                        "tel",
                                                        entityAnnotation.annotatedText, null
                                                    )
                                                    // ACTION_DIAL opens the dialer with the number
                                                    // filled in and does not place the call.
                                                    val intent =
                                                        Intent(Intent.ACTION_DIAL, phoneUri)
                                                    EntryPointModule.resolve(context).matomoTracker().trackEvent(
                                                        category = "Messaging",
                                                        action = "Call - number",
                                                        name = category ?: "Channel"
                                                    )
                                                    context.startActivity(intent)
                                                }
                                            }
                                            Entity.TYPE_URL -> {
                                                var url = entityAnnotation.annotatedText
                                                if (!url.startsWith("http://") && !url.startsWith("https://"))
                                                    url =
                                                        "http://$url"
                                                val webpage: Uri = Uri.parse(url)
                                                val intent = Intent(Intent.ACTION_VIEW, webpage)
                                                EntryPointModule.resolve(context).matomoTracker().trackEvent(
                                                    category = "Messaging",
                                                    action = "External link",
                                                    name = "Channel"
                                                )
                                                context.startActivity(intent)
                                            }
                                        }
                                    }
                                }
                            }
                            // The result is kept on the item before onFinish is called, so later
                            // readers of messageSpan see the same span.
                            messageSpan = makeLinks(message, links)
                            onFinish(messageSpan!!)
                        }
                        .addOnCompleteListener { entityExtractor.close() }
                }
                .addOnFailureListener { entityExtractor.close() }
        } catch (e: Exception) {
            // Only errors thrown while creating the client or registering the listeners land here.
            // The listener bodies run later, outside this try.
            Timber.e(e)
        }
    }

    companion object {
        /**
         * Reads a server message: the text comes from the nested data.content field, read_at maps
         * to a nullable readAt, and the type is always Text.
         */
        fun create(json: JsonNode): MessagingMessageItem {
            return MessagingMessageItem(
                itemId = json.requireLong("id"),
                itemType = MessagingType.Text,
                senderId = json.requireLong("user_id"),
                recipientId = json.requireLong("recipient_user_id"),
                sendAt = json.requireDateTime("send_at"),
                readAt = json.tryDateTimeOrNull("read_at"),
                message = json.tryString("data", "content"),
                messageSpan = null
            )
        }

        /**
         * Builds a local item authored by the current user, tagged with the Loading special id,
         * with recipient -1 and the current time as sendAt.
         */
        fun createTmp(text: String): MessagingMessageItem {
            return MessagingMessageItem(
                itemId = SpecialIds.Loading.id,
                itemType = MessagingType.Text,
                senderId = dataHolder().currentUser.id.toLong(),
                recipientId = -1L,
                sendAt = DateTime(),
                readAt = null,
                message = text,
                messageSpan = null
            )
        }

        /**
         * Same as createTmp, except the item is tagged with the FileUploading special id.
         */
        fun createTmpUploadLoding(text: String): MessagingMessageItem {
            return MessagingMessageItem(
                itemId = SpecialIds.FileUploading.id,
                itemType = MessagingType.Text,
                senderId = dataHolder().currentUser.id.toLong(),
                recipientId = -1L,
                sendAt = DateTime(),
                readAt = null,
                message = text,
                messageSpan = null
            )
        }
    }
}
