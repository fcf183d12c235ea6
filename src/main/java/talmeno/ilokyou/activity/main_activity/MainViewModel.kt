package talmeno.ilokyou.activity.main_activity

import android.content.Intent

import java.io.IOException

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.activity.ForceUpdateActivity
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.api.services.LoginSignUpApi
import talmeno.ilokyou.api.services.MessagingApi
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder

/**
 * The main shell's calls: the session and account refresh, the stats, the unread count, the
 * version check and the terms (CGVU) acceptance.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val messagingApi: MessagingApi,
    private val resourcesApi: ResourcesApi,
    private val accountApi: AccountApi,
    private val loginApi: LoginSignUpApi,
    private val store: AuthTokenHelper
) : CoroutineViewModel() {

    /**
     * Reloads the signed-in user and the account (read by the pro space through
     * dataHolder().account).
     */
    fun refreshData() {
        store.token?.let { loginApi.loginUpdateUser(it) }
        uiScope.launch {
            try {
                accountApi.getAccount(refreshUser = false)
            } catch (e: CallError) {
                Timber.e(e)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    /**
     * A screen that changed the subscriptions sets refreshSubs; the user is then loaded again.
     */
    fun checkForRefresh() {
        if (!dataHolder().refreshSubs) return
        dataHolder().refreshSubs = false
        store.token?.let { loginApi.loginUpdateUser(it) }
    }

    fun loadingStats() {
        uiScope.launch {
            try {
                dataHolder().stats = resourcesApi.getStats()
            } catch (e: CallError) {
                Timber.e(e)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    fun reloadUnreads() {
        uiScope.launch {
            try {
                messagingApi.getUnreads()?.let { dataHolder().messengerLd.value = it }
            } catch (e: CallError) {
                Timber.e(e)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    /**
     * An app older than the server's lowest allowed version opens the blocking update screen;
     * otherwise onSuccess runs. onError runs when the check can't be made.
     */
    fun checkVersion(version: String, onSuccess: () -> Unit, onError: () -> Unit) {
        uiScope.launch {
            try {
                val mobileVersion = resourcesApi.checkVersionMobile()
                if (mobileVersion.versionCompare(version) > 0) {
                    val context = dataHolder().application()
                    context.startActivity(
                        ForceUpdateActivity.newIntent(context, mobileVersion.message)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    onSuccess()
                }
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } catch (e: IOException) {
                Timber.e(e)
                onError()
            }
        }
    }

    fun acceptCgvu() {
        accept({ Timber.e(it) }, { dataHolder().currentUser.needAcceptCgvu = false })
    }

    fun accept(onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        uiScope.launch {
            try {
                accountApi.acceptCgvu().close()
                onSuccess()
            } catch (e: CallError) {
                onError(e)
            } catch (e: IOException) {
                onError(CallError(null, e, null))
            }
        }
    }
}
