/*
 * Loads the flag reasons for one report category and submits abuse reports for it. init must run
 * first: it picks which stored reason list the reasons LiveData observes, records refId and type,
 * and refreshes the reasons from the server, with the result shown through initFlow. submit reuses
 * the stored refId and pushes Loading, then Success or Error, onto submitChannel.
 */
package talmeno.ilokyou.fragment.social.report

import androidx.lifecycle.LiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.ReportsApi
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.FlagReason
import talmeno.ilokyou.persistence.FlagReasonsDao

@HiltViewModel
class ReportViewModel @Inject constructor(
  private val resourcesApi: ResourcesApi,
  private val api: ReportsApi,
  private val store: FlagReasonsDao
) : CoroutineViewModel() {

  /**
   * Unset until init runs, so reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var reasons: LiveData<out List<FlagReason>>

  private var refId: Int = 0
  private var type: ReportDestination.Type? = null

  val initFlow = MutableStateFlow<UiState<Boolean>>(UiState.Loading)

  /**
   * A rendezvous channel, so each send suspends until a collector receives that state.
   */
  val submitChannel = Channel<UiState<String>>()

  fun init(type: ReportDestination.Type, refId: Int) {
    reasons = when (type) {
      ReportDestination.Type.SEARCH -> store.observeSearchFlagReasons()
      ReportDestination.Type.PROFILE -> store.observeProfileFlagReasons()
      ReportDestination.Type.PICTURE -> store.observePictureFlagReasons()
      ReportDestination.Type.PICTURE_RATING -> store.observePictureReviewFlagReasons()
      ReportDestination.Type.BLOG_COMMENT -> store.observeBlogComFlagReasons()
      ReportDestination.Type.MESSAGING -> store.observeMessagingFlagReasons()
    }
    this.refId = refId
    this.type = type
    uiScope.launch {
      try {
        // Only a CallError becomes an Error state in initFlow, and any other exception is not
        // caught here.
        resourcesApi.refreshFlagReasons()
        initFlow.value = UiState.Success(true)
      } catch (e: CallError) {
        Timber.e(e)
        initFlow.value = UiState.Error(e)
      }
    }
  }

  fun submit(type: ReportDestination.Type, reasonId: Int, text: String?): Job =
    uiScope.launch {
      submitChannel.send(UiState.Loading)
      try {
        // refId comes from init, not from this call, so calling submit before init sends 0.
        api.reportAbuse(type.typeId, refId, reasonId, text)
        submitChannel.send(
          UiState.Success(
            "Merci. Votre signalement vient d'être transmis à notre service clients."
          )
        )
      } catch (e: CallError) {
        Timber.e(Error(e))
        submitChannel.send(UiState.Error(e))
      }
    }
}
