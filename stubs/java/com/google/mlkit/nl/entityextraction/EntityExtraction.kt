// Stand-in for ML Kit entity extraction, which no registry here serves: instead of the maker's
// downloaded model, it finds e-mail addresses, web addresses and phone numbers through the
// platform's android.util.Patterns, and French street addresses through a plain pattern (a number,
// a street type, capitalised words, then an optional postal code and town). Results come in
// completed Tasks of the served play-services-tasks.
package com.google.mlkit.nl.entityextraction

import android.util.Patterns
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import java.util.regex.Pattern

class Entity(val type: Int) {
    companion object {
        const val TYPE_ADDRESS = 1
        const val TYPE_EMAIL = 3
        const val TYPE_PHONE = 5
        const val TYPE_URL = 8
    }
}

class EntityAnnotation(val start: Int, val end: Int, val annotatedText: String, val entities: List<Entity>)

class EntityExtractionParams private constructor(val text: String, val entityTypesFilter: Set<Int>?) {
    class Builder(private val text: String) {
        private var filter: Set<Int>? = null

        fun setEntityTypesFilter(filter: Set<Int>) = apply { this.filter = filter }

        fun build() = EntityExtractionParams(text, filter)
    }
}

class EntityExtractorOptions private constructor(val modelIdentifier: String) {
    class Builder(private val modelIdentifier: String) {
        fun build() = EntityExtractorOptions(modelIdentifier)
    }

    companion object {
        const val FRENCH = "french"
    }
}

class EntityExtractor internal constructor() {

    /** Completes at once: the platform's patterns need no model. */
    fun downloadModelIfNeeded(conditions: DownloadConditions): Task<Void> = Tasks.forResult(null)

    /** Holds no model, so there is nothing to release. */
    fun close() {}

    fun annotate(params: EntityExtractionParams): Task<List<EntityAnnotation>> {
        val text = params.text
        val wanted = params.entityTypesFilter
        val found = mutableListOf<EntityAnnotation>()
        // Earlier types win where matches overlap: an e-mail address holds a domain that looks like
        // a web address, and a postal code looks like a short number.
        for ((type, pattern) in PATTERNS) {
            if (wanted != null && wanted.isNotEmpty() && type !in wanted) continue
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                if (found.any { start < it.end && it.start < end }) continue
                if (type == Entity.TYPE_PHONE && text.substring(start, end).count(Char::isDigit) < MIN_PHONE_DIGITS) continue
                found.add(EntityAnnotation(start, end, text.substring(start, end), listOf(Entity(type))))
            }
        }
        return Tasks.forResult(found.sortedBy { it.start })
    }

    private companion object {
        /** A French number has 10 digits; shorter runs of digits are taken for amounts or codes. */
        const val MIN_PHONE_DIGITS = 8

        private const val NAME = "(?:(?:(?:de|du|des|la|le|les|aux|à)\\s+|[dl]['’])*\\p{Lu}[\\p{L}'’-]*)"

        val ADDRESS: Pattern = Pattern.compile(
            "(?<![\\p{L}\\d])\\d{1,4}(?:\\s?(?:bis|ter))?,?\\s+" +
                "(?i:rue|avenue|av\\.|boulevard|bd|place|chemin|all[ée]e|impasse|quai|route|cours|square|passage)\\s+" +
                NAME + "(?:\\s+" + NAME + ")*" +
                "(?:,?\\s*\\d{5}(?:\\s+\\p{Lu}[\\p{L}'’-]*(?:[\\s-]+\\p{Lu}[\\p{L}'’-]*)*)?)?"
        )

        val PATTERNS = listOf(
            Entity.TYPE_EMAIL to Patterns.EMAIL_ADDRESS,
            Entity.TYPE_URL to Patterns.WEB_URL,
            Entity.TYPE_ADDRESS to ADDRESS,
            Entity.TYPE_PHONE to Patterns.PHONE
        )
    }
}

object EntityExtraction {
    @JvmStatic
    fun getClient(options: EntityExtractorOptions) = EntityExtractor()
}
