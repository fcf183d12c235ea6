/*
 * Base for Hilt-injected fragments that records screen views and lifetime and offers two observer
 * helpers. onCreate sends the optional matomoScreen name to the Matomo and AirShip trackers.
 * onResume logs a Firebase screen_view when the consent check allows it. onDestroy writes the
 * fragment's lifetime in seconds to the Crashlytics log. The inner observer classes collect a flow
 * on the view lifecycle scope and pass each state to abstract callbacks, so they must be built
 * only after the view exists.
 */
package talmeno.ilokyou.app.base.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.entity.enums.DidomiCmp
import talmeno.ilokyou.util.PimpMyToast

@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment() {

    @Inject
    lateinit var pToast: PimpMyToast

    @Inject
    lateinit var matomoTracker: MatomoTracker
    /**
     * Read only in onCreate, so a subclass must set it before then; null skips both trackers.
     */
    var matomoScreen: String? = null

    init {
        Timber.i("initFragment -> ${this::class.java.simpleName}")
    }

    /**
     * One bundle is reused on every resume, and its two keys are overwritten each time.
     */
    val bundle = Bundle()
    /**
     * Captured when the instance is constructed, so the logged lifetime includes any time before
     * onCreate.
     */
    private val dateStartBase = Date()
    private var canSubscribeDestroyView = false
    private var canSubscribeDestroy = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canSubscribeDestroyView = true
        canSubscribeDestroy = true

        matomoScreen?.let {
            matomoTracker.screen(it)
            AirShipTracker().screen(name = it)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        canSubscribeDestroyView = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Constructing this reads viewLifecycleOwner, which throws when the fragment has no view, so
     * create it from onViewCreated or later.
     */
    abstract inner class ApiCallStateObserver<T>(val result: MutableStateFlow<UiState<T>>) {
        abstract fun onSuccsess(item: T)
        abstract fun onError(error: CallError)
        abstract fun onLoading()

        init {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view lifecycle is destroyed, and restarts each time it
                // reaches CREATED again.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // collectLatest cancels a callback still running when a newer state arrives.
                    result.collectLatest {
                        when (it) {
                            is UiState.Success<T> -> onSuccsess(it.data)
                            is UiState.Error -> onError(it.error)
                            UiState.Loading -> onLoading()
                        }
                    }
                }
            }
        }
    }

    abstract inner class PagingStateObserver(
        private val observable: Flow<CombinedLoadStates>
    ) {
        abstract fun onError(error: CallError)
        abstract fun notLoading()
        abstract fun loading()

        init {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    observable.collectLatest {
                        // Only the refresh state drives the callbacks; append and prepend states
                        // are ignored.
                        when (it.refresh) {
                            is LoadState.NotLoading -> notLoading()
                            LoadState.Loading -> loading()
                            is LoadState.Error -> {

                                Timber.e((it.refresh as LoadState.Error).error)
                                with((it.refresh as LoadState.Error).error) {
                                    // Errors that are not CallError are only logged and reach no
                                    // callback.
                                    if (this is CallError) {
                                        this@PagingStateObserver.onError(this)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onDestroy() {

        // A failure while logging is caught so that super.onDestroy still runs.
        try {
            // The conversion truncates, so 90,500 ms becomes 90 seconds.
            val fragmentStopAfter = TimeUnit.SECONDS.convert(
                Date().time - dateStartBase.time,
                TimeUnit.MILLISECONDS
            )
            Firebase.crashlytics.log("${this::class.java.simpleName} destroyed after : $fragmentStopAfter seconds")
        } catch (e: Exception) {
            Timber.e(e)
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, but only while this consent entry is enabled.
        if (DidomiCmp.GOOGLEANALYTICS.isEnabled()) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this::class.java.simpleName)
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                activity?.javaClass?.simpleName ?: javaClass.simpleName
            )
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }


    // Ignore the call when the fragment is not added
    override fun startActivity(intent: Intent) {
        // Without a host, super.startActivity would throw, so the intent is dropped silently
        // instead.
        if (isAdded) {
            super.startActivity(intent)
        }
    }
}
