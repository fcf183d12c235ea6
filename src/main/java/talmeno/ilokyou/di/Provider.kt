/*
 * Declares the shared app state that DataProvider implements: session fields, observable holders,
 * a JSON mapper, deep-link queue operations and flags derived from remote config. Callers share
 * one instance, so a change made through one reference is seen by every other.
 */
package talmeno.ilokyou.di

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.Unit
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.entity.legacy.ProfileCompletion
import talmeno.ilokyou.entity.legacy.User
import talmeno.ilokyou.entity.legacy.UserObservableData
import talmeno.ilokyou.entity.stats.Stats
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

interface Provider {
    var token: String
    var stats: Stats?
    var rateAppUserHasBeenReminded: Boolean

    var userCompletion: ProfileCompletion

    var currentUser: User

    val userObservableData: NonNullLiveData<UserObservableData>

    /**
     * Holds -1 in DataProvider until a value is set.
     */
    val messengerLd: NonNullLiveData<Int>

    val objectMapper: ObjectMapper
    var destinations : ArrayList<Destination>

    val newMessageLiveData: MutableLiveData<Long>

    val signalLd: MutableLiveData<Unit>
    fun resources(): Resources
    fun baseUrl(): String
    /**
     * Removes and returns the last stored deep link, or null if there is none.
     */
    fun consumeDL() :Destination?
    fun putDL(dest: Destination)
    fun application(): Context
    var account: Account?
    val abcTestMenuAbo : FireBaseConfig.Population
    var pushIdClicked: List<String>
    var refreshSubs: Boolean
    val isEligibleFid: Boolean
    /**
     * Shared flags by name, e.g. "hasUnreadMessages".
     */
    val bbMap: MutableMap<String, Boolean>
}
