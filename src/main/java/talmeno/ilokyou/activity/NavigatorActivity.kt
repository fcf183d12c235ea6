/*
 * Opens the screen that a Destination names, where the Destination travels as a serializable
 * intent extra under DESTINATION. newIntent packs it, and onCreate reads it back. onCreate either
 * hosts the Destination's fragment as the single back stack entry or starts the Destination's own
 * activity and closes itself. A back stack listener finishes the activity once that entry is
 * popped, so pressing back leaves the screen instead of showing an empty container.
 */
package talmeno.ilokyou.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmStatic

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.navigation.Destination

@AndroidEntryPoint
class NavigatorActivity : BaseActivity() {
    companion object {
        /**
         * This key is public, unlike the one in NavigatorRotateActivity, and newIntent and
         * onCreate must agree on it.
         */
        const val DESTINATION = "DESTINATION"

        @JvmStatic
        fun newIntent(context: Context, destination: Destination): Intent =
            Intent(context, NavigatorActivity::class.java).putExtra(DESTINATION, destination)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }

        // Runs whenever no fragment was restored: BaseActivity discards the saved state, so after
        // recreation the screen is built again from the intent's destination.
        if (supportFragmentManager.fragments.isEmpty()) {
            // On API 33 and above the typed lookup is used. Older versions use the untyped lookup
            // with a safe cast, so a value of another type becomes null.
            val destination: Destination? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(DESTINATION, Destination::class.java)
            } else {
                intent.getSerializableExtra(DESTINATION) as? Destination
            }
            // A missing or wrongly typed extra is logged along with the intent's URI, reported to
            // the user, and ends the activity.
            if (destination == null) {
                Timber.e(Error("No destination in intent: ${intent.toUri(0)}"))
                Toast.makeText(context, R.string.oups_error_happened, Toast.LENGTH_LONG).show()
                finish()
                return
            }

            val fragment = destination.toFragment()
            if (fragment != null) {
                // The content view is set only in the fragment case, because R.id.container must
                // exist before the transaction commits.
                setContentView(R.layout.layout_container)
                // The fragment's qualified class name serves as both its tag and its back stack
                // name.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment, fragment::class.qualifiedName)
                    .addToBackStack(fragment::class.qualifiedName)
                    .commit()
                return
            }

            // When the destination has no fragment, the intent it builds is started and this
            // activity is finished, so it does not stay behind.
            val intent = destination.toIntent(this)
            if(intent != null) {
                startActivity(intent)
                finish()
            }
        }
    }
}
