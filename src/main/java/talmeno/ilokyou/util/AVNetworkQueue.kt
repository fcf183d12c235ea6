package talmeno.ilokyou.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError

/**
 * Sends queued items one at a time, in order. The next send starts only from the finally block of
 * the previous one. The list and the flags change only while holding this queue's lock, as adds
 * run on IO threads while a send finishes on the scope's thread.
 */
class AVNetworkQueue<E>(private val scope: CoroutineScope){

    var doOnNext: (suspend (E) -> Boolean)? = null

    private var underLaunch : Boolean = false
    private var networkQueue : MutableList<E> = mutableListOf()
    private var canLaunch = true
    private var errorItem : E? = null
    @Synchronized private fun upDateServerValues(forceRetry : Boolean){
        if(networkQueue.isEmpty())
            return
        var success = false
        networkQueue.removeAt(0).apply {
            underLaunch = true
            scope.launch {
                try {
                    // With no doOnNext the item counts as failed, but finally still runs, so retry
                    // logic applies.
                    val onNext = doOnNext ?: return@launch
                    println("Start Sending ${this@apply}")
                    success = onNext(this@apply)
                    println("Sending succes = $success")
                    println("End Sending ${this@apply}")
                }catch (e:CallError){
                    Timber.e(e)
                }finally { synchronized(this@AVNetworkQueue) {
                    // A failed item is put back at the front once. If the same item fails again
                    // right after, it is dropped.
                    if(!success && (errorItem != this@apply) && forceRetry){
                        errorItem = this@apply
                        networkQueue.add(0,this@apply)
                    }
                    underLaunch = false
                    Timber.i("Sending Go Next", this@apply)
                    upDateServerValues(forceRetry)
                } }

            }
        }
    }

    fun addNetworkTask(nt : E, forceRetry: Boolean){
        if(!canLaunch)
            return
        CoroutineScope(Dispatchers.IO).launch { synchronized(this@AVNetworkQueue) {
            val wasEmpty = networkQueue.isEmpty()
            networkQueue.add(nt)
            // Draining starts only when the queue was empty and idle. Otherwise the running chain
            // picks up this item, using its own forceRetry.
            if(!underLaunch && wasEmpty)
                upDateServerValues(forceRetry)
        } }
    }
}
