/*
 * Room access to the sub_category table: observable reads as LiveData or Flow that re-emit when
 * the table changes, and a suspending bulk insert that replaces rows whose key already exists.
 */
package talmeno.ilokyou.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import talmeno.ilokyou.entity.SubCategory

@Dao
interface SubCategoryDao {

	@Query("SELECT * from sub_category WHERE id = :id")
	fun findById(id: Int): LiveData<SubCategory>

	@Query("SELECT * from sub_category")
	fun getAllAsLiveData(): LiveData<List<SubCategory>>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertAll(subCategories: List<SubCategory>)

	/**
	 * Emits only the ids of rows flagged isMustHave = 1.
	 */
	@Query("SELECT id from sub_category WHERE isMustHave = 1")
	fun getMustHaveIds(): LiveData<IntArray>

	@Query("SELECT * from sub_category")
	fun getAll(): Flow<List<SubCategory>>

}
