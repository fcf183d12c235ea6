/*
 * Asks for Android runtime permissions feature by feature, with wording that escalates each time
 * the user refuses. Each ask method builds its permission list and reads its own status field from
 * the companion object. It then hands off to launchAsk, which runs the callback at once when
 * AVRequestPermission reports the list as held. Otherwise launchAsk starts
 * RequestPermissionInvisibleActivity and parks a result lambda in the shared public execute field.
 * On each refusal a feature moves from FIRST_ASK to EXPLAIN_ASK to SHOW_SETTINGS, and it stays
 * there for as long as the process lives.
 */
package talmeno.ilokyou.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R

/**
 * L'objectif de cette classe est d'améliorer la présentation des demandes de permissions.
 * La classe peut :
 *   - en fonction des permissions à demander et de la version d'Android utilisée organiser la
 *     demande pour les permissions nécessaires à une fonctionnalité
 **/
class AskPermission {
    /**
     * Companion state is shared by every AskPermission instance and lives only in memory, so all
     * statuses return to FIRST_ASK when the process restarts.
     */
    companion object {
        /**
         * Status for askMedia only: askReadFile asks for the same permission but keeps its own
         * field, so a refusal through one does not advance the other.
         */
        private var mediaPermission = PermissionStatus.FIRST_ASK
        /**
         * Status for askCamera, whose list also includes the media read permission, so this field
         * is separate from the media and read-file ones.
         */
        private var cameraPermissionStatus = PermissionStatus.FIRST_ASK
        private var contactPermissionStatus = PermissionStatus.FIRST_ASK
        private var locationPermissionStatus = PermissionStatus.FIRST_ASK
        /**
         * Holds the single pending result callback set by launchAsk. It is public and nothing in
         * this class invokes it, so whatever finishes the request must call it. A second launchAsk
         * before that happens replaces the first callback.
         */
        var execute: () -> Unit = { }
        private var readFilePermission =  PermissionStatus.FIRST_ASK
    }
    /**
     * Shared by every ask method: it checks the permissions, and if they are missing it starts the
     * invisible activity and defers execAction; if they are held, it calls execAction(true)
     * synchronously and starts no activity.
     */
    private fun launchAsk(
        context: Context,
        listPermission: List<String>,
        title: String,
        message: String,
        permissionStatus: PermissionStatus,
        execAction: (Boolean) -> Unit
    ) {
        // When the list is already held no prompt appears and the status field is left untouched,
        // so a feature stays at whatever stage it had reached.
        if(!AVRequestPermission.hasPermisssionFor(context, listPermission)){
            val intent = Intent(context, RequestPermissionInvisibleActivity::class.java)
            // The list travels as an array under the pm_ keys; whatever receives these extras must
            // read the same key names.
            intent.putExtra("pm_listPermission", listPermission.toTypedArray())
            intent.putExtra("pm_title", title)
            intent.putExtra("pm_message", message)
            // Only the ordinal of the status is sent, so the receiving side must map it back by
            // position; reordering the PermissionStatus constants would change what it shows.
            intent.putExtra("pm_permissionsStatus", permissionStatus.ordinal)
            // Called back once the invisible activity has finished asking
            execute = {
                execAction(AVRequestPermission.hasPermisssionFor(context, listPermission))
            }
            context.startActivity(intent)
        }else execAction(true)
    }

    /**
     * Runs a one-time combined request at most once per install, guarded by a boolean in the
     * default shared preferences.
     */
    fun askAllPermissions(context: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Once the flag is true, this method returns without asking, even if some permissions were
        // refused.
        if (preferences.getBoolean("iAskAllPermissions", false))
            return
        // Title and message are empty and the status is ALL_REQUEST, which none of the per-feature
        // status fields ever hold.
        launchAsk(
            context,
            listOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            "",
            "",
            PermissionStatus.ALL_REQUEST
        ) {
            // The granted boolean is ignored, so the flag is set whether or not the user agreed.
            // It is only set when this callback actually runs; if the parked lambda is never
            // invoked, the next call asks again.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("iAskAllPermissions", true).apply()
        }
    }

    /**
     * Example of the stages: on the first call the status is FIRST_ASK and request_read_files is
     * shown. A refusal moves it to EXPLAIN_ASK, a second refusal to SHOW_SETTINGS, and after that
     * every call asks with SHOW_SETTINGS and the status no longer changes.
     */
    fun askCamera(fragment: Fragment, execute: () -> Unit) {
        val listPermission = listOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // If the fragment is detached its context is null: nothing is asked and execute is never
        // called.
        fragment.context?.let {
            when (cameraPermissionStatus) {
                PermissionStatus.FIRST_ASK -> {
                    // Inside the trailing lambda, it is the granted boolean, shadowing the Context
                    // of the enclosing let.
                    launchAsk(
                        it,
                        listPermission,
                        "Accès multimédias",
                        string(R.string.request_read_files),
                        PermissionStatus.FIRST_ASK
                    ) {
                        if (it) {
                            // The execute parameter shadows the companion field of the same name,
                            // so this calls the caller's action, not the pending callback.
                            execute()
                        } else {
                            // The status advances only on refusal; a grant leaves it where it is,
                            // so if the permission is later revoked, the next prompt starts from
                            // this stage.
                            cameraPermissionStatus = PermissionStatus.EXPLAIN_ASK
                            if (fragment is BottomSheetDialogFragment && fragment.isAdded)
                                // A refusal closes a bottom sheet that is still added. Allowing
                                // state loss avoids the exception a plain dismiss throws after the
                                // host has saved its state.
                                fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                PermissionStatus.EXPLAIN_ASK -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès multimédias",
                        string(R.string.request_read_files_after_denied),
                        PermissionStatus.EXPLAIN_ASK
                    ) {
                        if (it) {
                            execute()
                        } else {
                            // SHOW_SETTINGS is the last stage: no branch assigns a later value.
                            cameraPermissionStatus = PermissionStatus.SHOW_SETTINGS
                            if (fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                PermissionStatus.SHOW_SETTINGS -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès multimédias",
                        string(R.string.request_read_files_after_denied),
                        PermissionStatus.SHOW_SETTINGS
                    ) {
                        // At the last stage a refusal only dismisses the sheet and leaves the
                        // status unchanged, so every later call takes this same branch.
                        if (it) execute()
                        else
                            if(fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Same three-stage flow as askCamera for READ_CONTACTS alone, with its own status field and
     * contact-specific messages.
     */
    fun askContacts(fragment: Fragment, execute: () -> Unit) {
        val listPermission = listOf(Manifest.permission.READ_CONTACTS)
        fragment.context?.let {
            when (contactPermissionStatus) {
                PermissionStatus.FIRST_ASK -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès Contacts",
                        string(R.string.request_read_contacts),
                        PermissionStatus.FIRST_ASK
                    ) {
                        if (it) {
                            execute()
                        } else {
                            // After the first refusal, the next call shows
                            // request_read_contacts_after_denied instead of request_read_contacts.
                            contactPermissionStatus = PermissionStatus.EXPLAIN_ASK
                            if (fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                PermissionStatus.EXPLAIN_ASK -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès Contacts",
                        string(R.string.request_read_contacts_after_denied),
                        PermissionStatus.EXPLAIN_ASK
                    ) {
                        if (it) {
                            execute()
                        } else {
                            contactPermissionStatus = PermissionStatus.SHOW_SETTINGS
                            if (fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                // From here on each call repeats the same request with the same message, and only
                // a grant runs the action.
                PermissionStatus.SHOW_SETTINGS -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès Contacts",
                        string(R.string.request_read_contacts_after_denied),
                        PermissionStatus.SHOW_SETTINGS
                    ) {
                        if (it) execute()
                        else
                            if(fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Requests fine and coarse location together and tracks them in one status field.
     */
    fun askLocation(fragment: Fragment, execute: () -> Unit) {
        val listPermission =listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        fragment.context?.let {
            when (locationPermissionStatus) {
                PermissionStatus.FIRST_ASK -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Position",
                        string(R.string.request_info_location),
                        PermissionStatus.FIRST_ASK
                    ) {
                        if (it) {
                            execute()
                        } else {
                            // Refusing either way moves the shared location status, because both
                            // permissions are checked as one list.
                            locationPermissionStatus = PermissionStatus.EXPLAIN_ASK
                            if (fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                PermissionStatus.EXPLAIN_ASK -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Position",
                        string(R.string.request_info_location),
                        PermissionStatus.EXPLAIN_ASK
                    ) {
                        if (it) {
                            execute()
                        } else {
                            locationPermissionStatus = PermissionStatus.SHOW_SETTINGS
                            if (fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                PermissionStatus.SHOW_SETTINGS -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Position",
                        string(R.string.request_info_location),
                        PermissionStatus.SHOW_SETTINGS
                    ) {
                        if (it) execute()
                        else
                            if(fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Asks for media images on Android 13 and later, and for external storage read before that, so
     * only one permission is ever in the list.
     */
    fun askMedia(fragment: Fragment, execute: () -> Unit) {
        val listPermission = listOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
        fragment.context?.let {
            when (mediaPermission) {
                PermissionStatus.FIRST_ASK -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès multimédias", string(R.string.request_read_files),
                        PermissionStatus.FIRST_ASK
                    ) {
                        if (it) {
                            execute()
                        } else {
                            // This advances mediaPermission only; readFilePermission keeps its own
                            // stage even though the list is identical.
                            mediaPermission = PermissionStatus.EXPLAIN_ASK
                            if (fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                PermissionStatus.EXPLAIN_ASK -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès multimédias",
                        string(R.string.request_read_files_after_denied),
                        PermissionStatus.EXPLAIN_ASK
                    ) {
                        if (it) {
                            execute()
                        } else {
                            mediaPermission = PermissionStatus.SHOW_SETTINGS
                            if (fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                // At this stage the message matches EXPLAIN_ASK; only the status passed to the
                // activity tells the two apart.
                PermissionStatus.SHOW_SETTINGS -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès multimédias",
                        string(R.string.request_read_files_after_denied),
                        PermissionStatus.SHOW_SETTINGS
                    ) {
                        if (it) execute()
                        else
                            if(fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Same permission list as askMedia with a separate status field, so callers reach the same
     * system permission through an independent escalation.
     */
    fun askReadFile(fragment: Fragment, execute: () -> Unit){
        val listPermission = listOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE )
        fragment.context?.let {
            when(readFilePermission) {
                PermissionStatus.FIRST_ASK -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès multimédias", string(R.string.request_read_files),
                        PermissionStatus.FIRST_ASK
                    ) {
                        if (it) {
                            execute()
                        } else {
                            // A refusal here does not affect askMedia, which will still begin at
                            // its own stage.
                            readFilePermission = PermissionStatus.EXPLAIN_ASK
                            if (fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                PermissionStatus.EXPLAIN_ASK -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès multimédias",
                        string(R.string.request_read_files_after_denied),
                        PermissionStatus.EXPLAIN_ASK
                    ) {
                        if (it) {
                            execute()
                        } else {
                            readFilePermission = PermissionStatus.SHOW_SETTINGS
                            if (fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                // Final stage for read access: a grant runs the action, and a refusal only closes
                // the bottom sheet while the status stays SHOW_SETTINGS.
                PermissionStatus.SHOW_SETTINGS -> {
                    launchAsk(
                        it,
                        listPermission,
                        "Accès multimédias",
                        string(R.string.request_read_files_after_denied),
                        PermissionStatus.SHOW_SETTINGS
                    ) {
                        if (it){
                            execute()
                        }
                        else
                            if(fragment is BottomSheetDialogFragment && fragment.isAdded)
                                fragment.dismissAllowingStateLoss()
                    }
                }
                else -> {}
            }
        }
    }
}
