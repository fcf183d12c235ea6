/*
 * Wraps a cash balance API for a screen: each public method starts one API call in uiScope and
 * reports back only through its onError or onSuccess callback, logging CallError with Timber.
 * Every operation has its own boolean flag, so a repeat call made while that operation is still
 * running is silently dropped, and the flag is cleared in finally. A payout needs a set order:
 * sendSms must succeed first and store the request id, which askForPayout then sends along with
 * the user's SMS code.
 */
package talmeno.ilokyou.fragment.cash_balance

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.CashBalanceApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.payment.Balance
import talmeno.ilokyou.entity.payment.BankAccount

@HiltViewModel
class CashBalanceViewModel @Inject constructor(
    val api: CashBalanceApi
) : CoroutineViewModel() {

    /**
     * Holds the id returned by the last successful sendSms; askForPayout needs it and does nothing
     * while it is null.
     */
    private var requestId: String? = null
    /**
     * Each flag below guards one method: true from launch until that call finishes, and no
     * callback fires for a call it drops.
     */
    private var deleteBankAccountLocker = false
    private var askSms = false
    private var askForPayoutLocker = false
    private var fetching = false
    private var postBankAccountLocker = false
    private var getBankAccount = false

    fun sendSms(force: Boolean, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (askSms) return
        askSms = true
        // Cleared before the request so a failed or pending SMS never leaves an older id for
        // askForPayout to reuse.
        requestId = null

        uiScope.launch {
            try {
                val requestedId = api.postSmsVerification(force)
                requestId = requestedId
                onSuccess()
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                // Runs on success and on any exception, so a failed call never leaves sendSms
                // locked.
                askSms = false
            }
        }
    }

    fun askForPayout(smsCode: String, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (askForPayoutLocker) return
        // With no SMS request on record, this returns without calling either callback.
        val previousRequestId = requestId ?: return
        askForPayoutLocker = true

        uiScope.launch {
            try {
                api.postAskForPayout(previousRequestId, smsCode)
                onSuccess()
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                askForPayoutLocker = false
            }
        }
    }

    fun getBalance(onError: (CallError) -> Unit, onSuccess: (Balance) -> Unit) {
        if (fetching) return
        fetching = true

        uiScope.launch {
            try {
                val gotBalance = api.getBalance()
                onSuccess(gotBalance)
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            } finally {
                fetching = false
            }
        }
    }

    /**
     * A null BankAccount is passed straight to onSuccess, not treated as an error.
     */
    fun getBankAccount(onError: (CallError) -> Unit, onSuccess: (BankAccount?) -> Unit) {
        if (getBankAccount) return
        getBankAccount = true

        uiScope.launch {
            try {
                val bankAccount = api.getBankAccount()
                onSuccess(bankAccount)
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                getBankAccount = false
            }
        }
    }

    fun postBankAccount(bankAccount: BankAccount, onError: (CallError) -> Unit, onSuccess: (BankAccount) -> Unit) {
        if (postBankAccountLocker) return
        postBankAccountLocker = true

        uiScope.launch {
            try {
                val returnedBankAccount = api.postBankAccount(bankAccount)
                onSuccess(returnedBankAccount)
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                postBankAccountLocker = false
            }
        }
    }

    fun deleteBankAccount(onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (deleteBankAccountLocker) return
        deleteBankAccountLocker = true

        uiScope.launch {
            try {
                api.deleteBankAccount()
                onSuccess()
            } catch (error: CallError) {
                onError(error)
                Timber.e(error)
            } finally {
                deleteBankAccountLocker = false
            }
        }
    }
}
