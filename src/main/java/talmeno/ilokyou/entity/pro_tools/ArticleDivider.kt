/*
 * Represents a non-priced quote row, either a line break or a section title, and writes it as a
 * JSON fragment chosen by its type.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleDivider(override var recyclerId: Long = -1, var title: String = "Saut de ligne", override var type: DevisListType = DevisListType.Divider) : DevisListTyped(), Parcelable {
    override fun toJsonString(): String {
        return if (type == DevisListType.Divider) {
            """{"type": "new_line"}"""
        } else {
            """{"type": "title", "value": "${title.replace("\\", "\\\\").replace("\"", "\\\"")}"}"""
        }
    }
}
