/*
 * Room row in dev_user_entity keyed by uid; isSelected sits outside the constructor, so the data
 * class's equals, hashCode and copy ignore it.
 */
package talmeno.ilokyou.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dev_user_entity")
data class DevUserEntity(
    @PrimaryKey val uid: Long,
    val token: String,
    val name: String,
    val description: String,
    val avatar: String,
    val environment: Int
) {
   var isSelected = false
    companion object {
        fun empty(): DevUserEntity = DevUserEntity(-1, "", "Ajout", "Ajouter utilisateur actuel à la liste", "", -1)
    }
}
