/*
 * Room access to the tutorial table: a Flow that re-emits the full list on each change, a
 * replacing bulk insert, and a suspending delete of every row.
 */
package talmeno.ilokyou.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import talmeno.ilokyou.entity.Tutorial

@Dao
interface TutorialDao {

	@Query("SELECT * from tutorial")
	fun getAll(): Flow<List<Tutorial>>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertAll(tutorial: List<Tutorial>)

	@Query("DELETE FROM tutorial")
	suspend fun clearTutorialTable()

}
