/*
 * Fetches every theme category from ThematicsApi and turns the result into one flat list for the
 * grid, published through the thematics LiveData along with a share URL. Only one request runs at
 * a time.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ThematicsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.ThematicCategories

@HiltViewModel
final class AllThematicsViewModel
@Inject constructor(
    private val api: ThematicsApi
) : CoroutineViewModel() {

    // Prevents a second request while one is running; cleared in finally, so it resets on both
    // success and a caught error.
    private var loadThematicFetching = false
    val thematics = MutableLiveData<List<ThematicItem>>(emptyList())
    var shareUrl = ""


    // For categories A with 2 moments and B with none, the result is the subtitle, A's title and
    // A's two moments, which makes 4 items; B is skipped entirely.
    private fun List<ThematicCategories>.toThematicList(): List<ThematicItem> {
        val thematicModels = mutableListOf<ThematicItem>()
        thematicModels.add(
            ThematicSubTitle("Gagnez du temps : postez toutes vos demandes publiques en un clic.")
        )
        for (thematicCategories in this) {
            if (thematicCategories.moments.isNotEmpty()) {
                thematicModels.add(ThematicTitleItem(thematicCategories.name))
                thematicModels.addAll(thematicCategories.moments)
            }
        }
        return thematicModels
    }

    fun fetchThemes() {
        if (loadThematicFetching) return

        loadThematicFetching = true

        uiScope.launch {
            try {
                val themes = api.getAllThematics()
                shareUrl = themes.second
                thematics.value = themes.first.toThematicList()
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                loadThematicFetching = false
            }
        }
    }
}
