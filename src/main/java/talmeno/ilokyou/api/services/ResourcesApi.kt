/*
 * Fetches app resources from the backend: the mobile version check, form answers, address lookups,
 * stats, category search, categories, tutorials and flag reasons. Each call builds an OkHttp
 * request from a URL supplied by the endpoints directory. It sends the request through the
 * injected client's suspending executeAsync, with a lambda that turns the response into the
 * returned value. Categories and tutorials are read from their DAOs first and fetched only when
 * the cache is empty or a refresh is forced, then emitted through one-shot flows. Flag reasons are
 * fetched once and then stored by five concurrent insert jobs.
 */
package talmeno.ilokyou.api.services

import javax.inject.Inject

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.api.executeAsync
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.FlagReasonResult
import talmeno.ilokyou.entity.MobileVersion
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.stats.Stats
import talmeno.ilokyou.fragment.pick_cat.category_adapters.PickCategoriesViewModel
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.QuestionAnswer
import talmeno.ilokyou.persistence.FlagReasonsDao
import talmeno.ilokyou.persistence.SubCategoryDao
import talmeno.ilokyou.persistence.TutorialDao
import talmeno.ilokyou.util.MutableTwice

/**
 * Unlike the other dependencies, flagReasonsDao is internal, so code in the same module that is
 * given this instance can reach it.
 */
class ResourcesApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient,
    private val categoriesDao: SubCategoryDao,
    internal val flagReasonsDao: FlagReasonsDao,
    private val tutorialDao: TutorialDao
) {

    /**
     * Uses the default JSON configuration, and only to encode the question answers in formAnswer.
     */
    private val format = Json {}

    suspend fun checkVersionMobile(): MobileVersion {
        val request = Request.Builder()
            .url(endpointsDirectory.resourcesEp().checkVersionMobile())
            .get()
            .build()

        return client.newCall(request).executeAsync { parseCheckVersionMobile(it) }
    }

    suspend fun formAnswer(qa: List<QuestionAnswer>, formName: String): Response {
        val body = FormBody.Builder()
            .add("form_name", formName)
            .add("user_answers_json", format.encodeToString(qa))
            .build()

        val request = Request.Builder()
            .url(endpointsDirectory.resourcesEp().formAnswer())
            .post(body)
            .build()

        // No parser is passed here, so the caller gets the raw OkHttp Response.
        return client.newCall(request).executeAsync(true)
    }

    suspend fun getAddressFromLocation(longitude: Double, latitude: Double): List<ResourceUserAddressModel>? {
        val request = Request.Builder()
            .url(endpointsDirectory.resourcesEp().addressReverse(longitude, latitude))
            .get()
            .build()

        // Longitude is passed before latitude, in the same order as this method's parameters.
        return client.newCall(request).executeAsync { parseAddressesFromLocation(it) }
    }

    suspend fun getAddressFromSearch(query: String, isPrecise: Boolean): List<ResourceUserAddressModel>? {
        val request = Request.Builder()
            .url(endpointsDirectory.resourcesEp().addressSearch(query, isPrecise))
            .get()
            .build()

        return client.newCall(request).executeAsync { parseAddressesFromSearch(it) }
    }

    suspend fun getStats(): Stats? {
        val request = Request.Builder()
            .url(endpointsDirectory.resourcesEp().getStats())
            .get()
            .build()

        return client.newCall(request).executeAsync { executeGetStats(it) }
    }

    fun getCategoriesAsync(): Flow<List<SubCategory>> {
        // Never forces a fetch, so it returns the cached list whenever the cache already holds at
        // least one category.
        return refreshCategories()
    }

    // Emits the cached categories, or fetches and caches them when the cache is empty or a refresh is forced.
    fun refreshCategories(force: Boolean = false): Flow<List<SubCategory>> = flow {
        // Only the DAO's first emission is read, so the flow emits at most once and does not
        // follow later table changes.
        val localList = categoriesDao.getAll().first()

        if (localList.isEmpty() || force) {
            try {
                val request = Request.Builder()
                    .get()
                    .url(endpointsDirectory.resourcesEp().resourcesCategories())
                    .build()

                val nameList = client.newCall(request).executeAsync { RefreshCategoriesResponseReader(it).read() }

                // The fetched list is stored before it is emitted, so it is cached even if the
                // collector stops after this value.
                categoriesDao.insertAll(nameList)
                emit(nameList)
            } catch (e: Throwable) {
                Timber.e(Exception(e))
            }
        } else {
            emit(localList)
        }
    }

    // Emits the tutorials sorted and, when a type is given, filtered by it; a forced refresh replaces the cache once fetched.
    suspend fun getTutorials(force: Boolean = false, type: String? = null): Flow<List<Tutorial>> = flow {
        // A snapshot of the table, used both for the empty check and as the result when no fetch
        // is needed.
        val localList = tutorialDao.getAll().first()

        if (localList.isEmpty() || force) {
            try {
                val request = Request.Builder()
                    .url(endpointsDirectory.proToolsEp().getTutorials())
                    .get()
                    .build()

                val tutorials = client.newCall(request).executeAsync { TutorialsResponseReader(it).read() }

                // A forced refresh empties the table only once the request has succeeded, so a
                // failed request leaves the cache as it was.
                if (force)
                    tutorialDao.clearTutorialTable()
                tutorialDao.insertAll(tutorials)
                // Null and an empty type both mean no filter. For example, type "" emits every
                // tutorial, sorted by id.
                if (!type.isNullOrEmpty()) {
                    emit(tutorials.sortedBy { it.id }.filter { it.type == type })
                } else {
                    emit(tutorials.sortedBy { it.id })
                }

            } catch (e: Throwable) {
                Timber.e(Exception(e))
            }

        } else {
            // The cached path sorts and filters the same way as the fetched path, so callers see
            // the same ordering either way.
            if (!type.isNullOrEmpty()) {
                emit(localList.sortedBy { it.id }.filter { it.type == type })
            } else {
                emit(localList.sortedBy { it.id })
            }
        }
    }

    suspend fun getSearchCategoriesResult(search: String): MutableTwice<List<PickCategoriesViewModel.ResultItem>>? {
        val request = Request.Builder()
            .url(endpointsDirectory.resourcesEp().serviceSearchCategories(search))
            .get()
            .build()

        return client.newCall(request).executeAsync { executeGetSearchCategoriesResult(it) }
    }

    /**
     * Opt-in marker required because the body launches jobs in GlobalScope.
     */
    @DelicateCoroutinesApi
    suspend fun refreshFlagReasons() {
        // The network call and the database inserts run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .get()
                .url(endpointsDirectory.resourcesEp().resourcesFlagReasons())
                .build()

            // The response is parsed once, and the same reasons value is shared by all five insert
            // jobs.
            val reasons = client.newCall(request).executeAsync { parseFlagReasonResult(it) }

            // GlobalScope jobs are not children of this withContext scope, so they run
            // concurrently and are not cancelled with the caller.
            val flagInsert1 = GlobalScope.launch { InsertSearchFlagReasons(this@ResourcesApi, reasons).insert() }
            val flagInsert2 = GlobalScope.launch { InsertProfileFlagReasons(this@ResourcesApi, reasons).insert() }
            val flagInsert3 = GlobalScope.launch { insertBlogCommentReasons(reasons) }
            val flagInsert6 = GlobalScope.launch { insertPictureReasons(reasons) }
            val flagInsert7 = GlobalScope.launch { insertPictureReviewReasons(reasons) }

            // Joining each job makes the method return only after all five inserts finish; the
            // join order does not change that.
            flagInsert1.join()
            flagInsert2.join()
            flagInsert3.join()
            flagInsert6.join()
            flagInsert7.join()
        }
    }
}
