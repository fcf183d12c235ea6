/*
 * Gives subclasses a main-thread coroutine scope whose launched jobs are cancelled when the
 * ViewModel is cleared or when stopJobs is called.
 */
package talmeno.ilokyou.app.base.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class CoroutineViewModel : ViewModel() {
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    private val viewModelJob = SupervisorJob()
    val uiScope = CoroutineScope(Dispatchers.Main.immediate + viewModelJob)

    override fun onCleared() {
        super.onCleared()
        stopJobs()
    }

    fun stopJobs() {
        // Once cancelled, the scope stays cancelled, so later launches in uiScope never run.
        uiScope.cancel()
        viewModelJob.cancel()
    }
}
