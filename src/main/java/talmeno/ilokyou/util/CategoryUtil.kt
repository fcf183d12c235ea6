/*
 * Builds category data from the flat list that ResourcesApi streams, either as matching
 * sub-categories or as parent categories grouped with their children. Each public method wraps
 * api.getCategoriesAsync() in a new flow, so every collection starts its own upstream collection.
 * The filter helpers skip empty lists and stop after the first non-empty one.
 * loadAllCategoryWithExclude and the private loader emit again for every list. loadCategory
 * exposes the grouped result as LiveData, optionally narrowed by CategoryType.
 */
package talmeno.ilokyou.util

import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.entity.ParentCategory
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.util.extensions.exhaustive

class CategoryUtil @Inject constructor(
    private val api: ResourcesApi
) {
    /**
     * Emits once per upstream list, empty lists included; children are matched by parentId within
     * that same list.
     */
    private fun loadAllCategory() = flow {
        api.getCategoriesAsync().collect { list ->

            emit(list.filter { subCategory -> subCategory.isParent }
                .map {
                    ParentCategory.create(
                        source = it,
                        children = list.filter { sub ->
                            sub.parentId == it.id
                        }.toMutableList()
                    )
                })
        }
    }

    fun filterIdsToSubcategories(categoriesToAdd: Set<Int>) = flow {
        // Empty lists are skipped and take(1) ends collection after the first real list, so the
        // outer flow emits exactly once if such a list arrives.
        api.getCategoriesAsync()
            .filter {
                it.isNotEmpty()
            }
            .take(1)
            .map { list ->
                emit(list.filter { subCategory ->
                    subCategory.id in categoriesToAdd
                })
            }.collect()

    }

    fun filterObjectIdsToSubcategories(categoriesToAdd: Set<Int>): Flow<List<SubCategory>> =
        flow {
            api.getCategoriesAsync()
                .filter {
                    it.isNotEmpty()
                }
                .take(1)
                .map { list ->
                    emit(list.filter { subCategory ->
                        subCategory.objectId in categoriesToAdd
                    })
                }.collect()
        }

    /**
     * Children come from the caller's list rather than the API, so an input holding only items
     * with parentId 3 yields just the parent with id 3.
     */
    fun filterSubcategoriesForParents(categoriesToAdd: List<SubCategory>) = flow {
        api.getCategoriesAsync()
            .filter {
                it.isNotEmpty()
            }
            .take(1)
            .map { list ->


                val collect = list.filter {
                    it.isParent
                }.map { parent ->
                    ParentCategory.create(
                        source = parent,
                        children = categoriesToAdd.filter {
                            it.parentId == parent.id
                        }.toMutableList()
                    )

                }.filter {
                    // Drops parents left with a null or empty child list, keeping only parents
                    // that received something from categoriesToAdd.
                    it.subCategories?.isNotEmpty() == true
                }

                emit(collect)
            }.collect()
    }

    /**
     * Has no take(1), so a regrouped list is emitted for each non-empty upstream list. An excluded
     * parent disappears with all its children, services are excluded by id and objects by
     * objectId.
     */
    fun loadAllCategoryWithExclude(
        excludeParent: List<Int>,
        excludeServices: List<Int>,
        excludeObjects: List<Int>
    ): Flow<List<ParentCategory>> = flow {
        api.getCategoriesAsync()
            .filter {
                it.isNotEmpty()
            }
            .map { list ->

                val collect = list.filter {
                    it.isParent && it.id !in excludeParent
                }.map { parent ->
                    ParentCategory.create(
                        source = parent,
                        children = list.filter { sub ->
                            sub.parentId == parent.id && sub.id !in excludeServices && sub.objectId !in excludeObjects
                        }.toMutableList()
                    )
                }


                emit(collect)
            }.collect()
    }


    /**
     * Null is handled like BOTH; OBJECT and SERVICE keep only parents whose type equals the
     * requested one.
     */
    fun loadCategory(type: CategoryType?) = when (type) {
        null, CategoryType.BOTH -> loadAllCategory().asLiveData()
        CategoryType.OBJECT, CategoryType.SERVICE -> loadAllCategory()
            .map {
                it.filter { category -> category.type == type }
            }.asLiveData()
    }.exhaustive


}
