/*
 * Does the same work as NavigatorActivity: it reads a Destination from the intent and either shows
 * its fragment or launches its activity. The back stack listener finishes the activity when the
 * last fragment entry is popped. The main difference is that the DESTINATION key is private, so
 * the intent has to come from newIntent.
 */
package talmeno.ilokyou.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmStatic

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.navigation.Destination

@AndroidEntryPoint
class NavigatorRotateActivity : BaseActivity() {
    companion object {
        /**
         * Because the key is private, newIntent is the only way to build an intent that onCreate
         * can read.
         */
        private const val DESTINATION = "DESTINATION"

        @JvmStatic
        fun newIntent(context: Context, destination: Destination): Intent {
            return Intent(context, NavigatorRotateActivity::class.java)
                .putExtra(DESTINATION, destination)
        }
    }

    lateinit var viewModel: ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener must be registered before the fragment is committed, so that popping the
        // only entry (back stack count 0) closes the activity.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }

        // Whenever no fragment was restored: BaseActivity discards the saved state, so after
        // recreation the screen is built again from the intent's destination.
        if (supportFragmentManager.fragments.isEmpty()) {
            // The typed overload exists only from API 33. The older path uses a safe cast, which
            // turns a mismatched type into null.
            val destination: Destination? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(DESTINATION, Destination::class.java)
            } else {
                intent.getSerializableExtra(DESTINATION) as? Destination
            }
            // Without a destination the user sees an error toast and the activity finishes. The
            // return keeps the code below from running.
            if (destination == null) {
                Timber.e(Error("No destination in intent: ${intent.toUri(0)}"))
                Toast.makeText(context, R.string.oups_error_happened, Toast.LENGTH_LONG).show()
                finish()
                return
            }

            // The fragment route takes priority, and toIntent is consulted only when toFragment
            // returns null.
            val fragment = destination.toFragment()
            if (fragment != null) {
                setContentView(R.layout.layout_container)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment, fragment::class.qualifiedName)
                    .addToBackStack(fragment::class.qualifiedName)
                    .commit()
                return
            }

            // This local value shadows the activity's intent for the rest of this block.
            val intent = destination.toIntent(this)
            if (intent != null) {
                startActivity(intent)
                finish()
            }
        }
    }
}
