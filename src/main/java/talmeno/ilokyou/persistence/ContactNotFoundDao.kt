/*
 * Keeps contacts that could not be found; each has a reason and an endDate, both optional, that
 * decide whether it appears in the filtered list.
 */
package talmeno.ilokyou.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.Date
import talmeno.ilokyou.entity.ContactNotFound

@Dao
interface ContactNotFoundDao {
    /**
     * IGNORE skips any contact whose key already exists, so inserting it again keeps its stored
     * reason and endDate.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllNotFound(contacts: List<ContactNotFound>)


    @Query("UPDATE contact_not_found SET reason = :reason, endDate = :endDate WHERE id = :contactId")
    suspend fun ignoreNotFound(contactId: Long, reason: ContactNotFound.Reason, endDate: Date? = null)

    @Query("DELETE FROM contact_not_found")
    suspend fun clearContactTable()

    /**
     * Returns every row. The filtered query below drops rows with a non-zero reason and holds back
     * rows with reason 0 until their endDate passes; a row with reason 0 and a null endDate never
     * matches.
     */
    @Query("SELECT * from contact_not_found")
    fun getAllNotFound(): LiveData<List<ContactNotFound>>

    // endDate is stored as epoch milliseconds
    @Query("SELECT * from contact_not_found WHERE reason IS NULL OR (reason = 0 AND endDate <= strftime('%s','now') * 1000)")
    fun getNotIgnoredNotFound(): LiveData<List<ContactNotFound>>

    @Delete
    suspend fun deleteContacts(contacts: List<ContactNotFound>)
}
