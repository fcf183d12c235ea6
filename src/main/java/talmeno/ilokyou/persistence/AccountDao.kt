/*
 * Gives access to the account cache; REPLACE makes insert overwrite any row with the same id.
 */
package talmeno.ilokyou.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AccountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(account: Account)

    @Query("DELETE FROM account")
    suspend fun clearAccountTable()

    /**
     * Room maps the count to true when it is nonzero, which happens when any row has status 1 or
     * 2.
     */
    @Query("SELECT COUNT(part_pro_status) FROM account WHERE part_pro_status = 1 OR part_pro_status = 2 LIMIT 1")
    fun isPro(): LiveData<Boolean>
}
