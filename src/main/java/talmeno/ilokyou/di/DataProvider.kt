/*
 * Holds app-wide session state (token, account, current user, stats, a deep-link queue and shared
 * flags) plus a configured Jackson mapper, as the implementation of Provider. The setters on
 * currentUser and userCompletion copy values into userObservableData and notify it, so observers
 * see avatar, balance and completion changes. Account should be assigned before userCompletion,
 * because the independent-pro check reads it. Deep links enter at the front of destinations and
 * are consumed from the back. The A/B population and loyalty eligibility are recomputed from
 * remote config on every read.
 */
package talmeno.ilokyou.di

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.android.gms.maps.model.LatLng
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.debugland.api.Environment
import talmeno.ilokyou.entity.json.LatLngDeserializer
import talmeno.ilokyou.entity.json.LatLngSerializer
import talmeno.ilokyou.entity.legacy.ProfileCompletion
import talmeno.ilokyou.entity.legacy.User
import talmeno.ilokyou.entity.legacy.UserObservableData
import talmeno.ilokyou.entity.stats.Stats
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

class DataProvider(private val application: Context) : Provider {
    override var account: Account? = null
    override var rateAppUserHasBeenReminded = false
    override var refreshSubs = false
    override var stats: Stats? = null

    /**
     * Setting the user also pushes its avatar and balance to userObservableData.
     */
    override var currentUser : User = User()
        set(value) {
            // The existing UserObservableData is mutated in place and then notified, so the holder
            // keeps the same object; the backing field is assigned only after notifyDataChanged
            // has been called.
            userObservableData.value.avatar = value.avatar
            userObservableData.value.balance = value.balance
            userObservableData.notifyDataChanged()
            field = value
        }

    //User's profile completion; the siret field is dropped for independent pros
    override var userCompletion: ProfileCompletion =
        ProfileCompletion()
        set(value) {
            // If account is still null the siret field is kept. Removing it before
            // updateCompletion makes the percentage be recomputed over the remaining fields, and
            // the passed object itself is modified.
            if (account?.activityStatus?.partProStatus == StatusPro.INDEPENDENT) {
                value.fields.removeIf { it.tag == "siret" }
                value.updateCompletion()
            }
            userObservableData.value.completionPercent = value.completionPercent
            userObservableData.notifyDataChanged()
            field = value
        }

    override val userObservableData = NonNullLiveData(UserObservableData())

    override var token = ""

    /**
     * Starts at -1 until a real value is set.
     */
    override val messengerLd= NonNullLiveData(-1)

    /**
     * Assigned once in init and exposed read-only through objectMapper.
     */
    private var _objectMapper: ObjectMapper
    override val objectMapper: ObjectMapper
        get() = _objectMapper


    override var destinations: ArrayList<Destination> = arrayListOf()
    override val newMessageLiveData = MutableLiveData<Long>(null)
    override val signalLd = MutableLiveData<Unit>(null)
    override var pushIdClicked: List<String> = arrayListOf()
    override val bbMap: MutableMap<String, Boolean> = mutableMapOf()

    override fun resources(): Resources {
        return application.resources
    }

    override fun baseUrl(): String {
        // A new Environment is created and queried on each call, so the URL follows whichever
        // environment is active at that moment.
        return Environment().getActiveEnvironment(application)
    }


    /**
     * putDL inserts at index 0, so taking the last element yields the oldest entry: after putDL(A)
     * then putDL(B) the list is [B, A] and this returns A. On an empty list, last() throws
     * NoSuchElementException, which is turned into null.
     */
    override fun consumeDL(): Destination? {
        return try {
            destinations.last().also {
                destinations.removeLastOrNull()
            }
        } catch(e: NoSuchElementException) {
            null
        }
    }

    override fun putDL(dest: Destination) {
        destinations.add(0,dest)
    }


    override fun application() = application

    override val abcTestMenuAbo: FireBaseConfig.Population
        get() {
            DebugLandActivity.getForceAbTest(application)
            val segmentation = FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.CfgMenuAbo)
            var ABsegmentationLimit = segmentation.tryInt(arrayOf("reference"))
            var ABCSegmentationLimit = segmentation.tryInt(arrayOf("version_b"))
            val ABC3SegmentationLimit = segmentation.tryInt(arrayOf("version_c"))
            // Buckets the user by id modulo 100 against three cumulative limits. With reference
            // 30, version_b 60 and version_c 90, remainder 34 gives B, 75 gives C, and 95 falls
            // past every limit and gives Reference.
            val userID = currentUser.id % 100
            return if (userID in 0..ABsegmentationLimit)
                FireBaseConfig.Population.Reference
            else if ((ABsegmentationLimit + 1) <= userID && userID <= ABCSegmentationLimit)
                FireBaseConfig.Population.B
            else if (ABCSegmentationLimit + 1 <= userID && userID <= ABC3SegmentationLimit)
                FireBaseConfig.Population.C
            else
                FireBaseConfig.Population.Reference
        }

    /**
     * Read from the ConfigForceLoyalty remote config value.
     */
    override val isEligibleFid: Boolean
        get()  {
            DebugLandActivity.getForceAbTest(application)
            // Read from remote config on each access, not cached.
            return FireBaseConfig.getBooleanConfiguration(FireBaseConfig.RemoteConfigValues.ConfigForceLoyalty, application)
        }

    init {
        val objectMapper = ObjectMapper()
        // NullToEmptyCollection makes a JSON null for a collection property deserialize as an
        // empty collection instead of null.
        objectMapper.registerModule(KotlinModule.Builder().enable(KotlinFeature.NullToEmptyCollection).build())
        val geoModule = SimpleModule()
        // LatLng gets its own serializer and deserializer so coordinates can be written and read
        // by this mapper.
        geoModule.addDeserializer(LatLng::class.java, LatLngDeserializer())
        geoModule.addSerializer(LatLng::class.java, LatLngSerializer())
        objectMapper.registerModule(geoModule)
        _objectMapper = objectMapper
    }
}
