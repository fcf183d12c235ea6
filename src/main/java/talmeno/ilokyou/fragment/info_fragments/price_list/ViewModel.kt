/*
 * Keeps plain scroll, pos and type values and runs two network loads on uiScope, reporting results
 * through callbacks. Both loads share one busy flag, so while either is running, any further call
 * to either one returns at once without invoking its callback.
 */
package talmeno.ilokyou.fragment.info_fragments.price_list

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ChargeBeApi
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Selection

@HiltViewModel
class ViewModel @Inject constructor(
  private val api: SubscriptionsApi,
  private val apiChargeBeApi: ChargeBeApi
) : CoroutineViewModel() {
  var scroll: Int = 0
  var pos: Int = 0
  /**
   * Shared by get and getRegulUrl and cleared in each finally block, so it resets whether the call
   * succeeds or throws.
   */
  private var getting = false
  var type = Selection.Type.Standard

  fun get(onFinish: (List<Selection>, standard: Boolean, premier: Boolean) -> Unit) {
    if (getting) return
    getting = true
    uiScope.launch {
      try {
        val result = api.getPerimeters()
        var standard = false
        var premier = false
        // Stops scanning as soon as both kinds are seen; for example, [Standard, Premier,
        // Standard] breaks after the second item.
        for (selection in result) {
          when (selection.type) {
            Selection.Type.Standard -> standard = true
            Selection.Type.Premier -> premier = true
            else -> {}
          }
          if (standard && premier) break
        }
        // type only moves to Premier here; with no Premier entry and pos 0, it keeps its previous
        // value rather than resetting to Standard.
        if (premier || pos == 1) type = Selection.Type.Premier
        onFinish(result, standard, premier)
      } catch (ex: CallError) {
        // Only CallError is caught, and callers then get an empty list with both flags false.
        onFinish(emptyList(), false, false)
        Timber.e(ex)
      } finally {
        getting = false
      }
    }
  }

  fun getRegulUrl(onSuccess: (String) -> Unit) {
    if (getting) return
    getting = true
    uiScope.launch {
      try {
        val result = apiChargeBeApi.getRegulUrl()
        onSuccess(result)
      } catch (ex: CallError) {
        // On CallError, onSuccess is never invoked; the error is only logged.
        Timber.e(ex)
      } finally {
        getting = false
      }
    }
  }
}
