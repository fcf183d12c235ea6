/*
 * Room DAO over search_history. getAll streams every stored item as a Flow that emits again on
 * table changes, insertNewSearch overwrites rows with a matching key, and deleteSearch removes by
 * primary key.
 */
package talmeno.ilokyou.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem

@Dao
interface MyNetworkSearchHistoryDao {
    @Query("SELECT * from search_history")
    fun getAll(): Flow<List<MyNetworkAutocompletionItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewSearch(search: MyNetworkAutocompletionItem)

    @Delete
    suspend fun deleteSearch(search: MyNetworkAutocompletionItem)
}
