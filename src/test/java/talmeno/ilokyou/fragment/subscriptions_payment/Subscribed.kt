package talmeno.ilokyou.fragment.subscriptions_payment

import stubserver.Store
import stubserver.SubscriptionsPart

/**
 * The subscriptions part's own test setting: paid subscriptions. The server stand-in never lets a
 * payment through by itself; a test that needs a running subscription marks it paid here.
 */
object Subscribed {

    /** A subscription of the demo user the test has marked paid, e.g. a running Premier over two categories. */
    fun paid(store: Store, type: String, build: SubscriptionsPart.Sub.() -> Unit = {}): SubscriptionsPart.Sub {
        val user = store.byEmail(Store.DEMO_EMAIL)
        return store.subscriptions.add(user.id, type).apply {
            paid = true
            name = "Périmètre Paris"
            radius = 20
            categories = mutableListOf(11, 21)
            address = user.address
            price = 25.9
            if (type == "sp") user.premier = true
            if (type == "booster") user.booster = true
            build()
        }
    }
}
