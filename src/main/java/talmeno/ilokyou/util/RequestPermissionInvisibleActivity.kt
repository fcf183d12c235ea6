/*
 * Shows a permission prompt over the calling screen from a transparent activity, and every path
 * that finishes calls AskPermission.execute() first. onCreate reads the permission list, dialog
 * texts and a PermissionStatus from the intent extras, then opens an explanatory dialog, the
 * system permission request or the app's settings page. The system answer arrives in
 * onRequestPermissionsResult and a return from settings arrives in settingActivityResult. While
 * permissions are still missing, either one can reopen settings or the dialog instead of
 * finishing.
 */
package talmeno.ilokyou.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.activityForResult

/**
 * Une transparent activité qui ouvre une boîte de dialogue devant l'activité demandeuse
 */
class RequestPermissionInvisibleActivity : AppCompatActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback {

    private val permissionsRequest: Int = 2023
    /**
     * Set once in onCreate; onRequestPermissionsResult only sends the user to settings when this
     * is EXPLAIN_ASK.
     */
    private var permissionStatus : PermissionStatus? = null
    private var listPermission: List<String> = emptyList()
    private var dialogTitle: String = ""
    private var dialogMessage: String = ""

    /**
     * Runs when the settings page opened by openAppSettingForPermission returns; the result itself
     * is ignored and the permissions are checked again instead. If hasPermisssionFor still reports
     * false, the dialog reappears and its allow button reopens settings, so this repeats until the
     * check passes or the user dismisses.
     */
    private val settingActivityResult = activityForResult { result ->
        if (AVRequestPermission.hasPermisssionFor(applicationContext, listPermission)) {
            AskPermission.execute()
            finish()
        }
        else{
            val dialog = GenericPopUpDialog().apply {
                title = dialogTitle
                message = dialogMessage
                addTextViewButton(this@RequestPermissionInvisibleActivity.getString(R.string.cancel)){
                    AskPermission.execute()
                    finish()
                }
                addTextViewButton(this@RequestPermissionInvisibleActivity.getString(R.string.allow), R.color.blue_50){
                    openAppSettingForPermission()
                }
                onCloseButton = {
                    AskPermission.execute()
                    finish()
                }
                onCancel = {
                    AskPermission.execute()
                    finish()
                }
            }
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * Targets this app's own detail page through a package: URI built from packageName, and
     * launches it through settingActivityResult so the check above runs on return.
     */
    internal fun openAppSettingForPermission() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts(
            "package",
            packageName, null)
        intent.data = uri
        settingActivityResult.launch(intent)
    }

    /**
     * Unlike the dialog in settingActivityResult, the allow button here asks the system for the
     * permissions instead of opening settings.
     */
    private fun openDialog() {
        val dialog = GenericPopUpDialog().apply {
            title = dialogTitle
            message = dialogMessage
            addTextViewButton(this@RequestPermissionInvisibleActivity.getString(R.string.cancel)){
                AskPermission.execute()
                finish()
            }
            addTextViewButton(this@RequestPermissionInvisibleActivity.getString(R.string.allow),R.color.blue_50){
                requestPermission()
            }
            onCloseButton = {
                AskPermission.execute()
                finish()
            }
            onCancel = {
                AskPermission.execute()
                finish()
            }
        }
        dialog.show(supportFragmentManager)
    }

    private fun requestPermission(){
        ActivityCompat.requestPermissions(
            this,
            listPermission.toTypedArray(),
            permissionsRequest
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only this activity's own window ignores touches, so taps pass through to the screen
        // behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        // Missing extras fall back to an empty list and empty texts, and a missing status reads
        // index 0.
        listPermission = intent.getStringArrayExtra("pm_listPermission")?.toList() ?: emptyList()
        dialogTitle = intent.getStringExtra("pm_title") ?: ""
        dialogMessage = intent.getStringExtra("pm_message") ?: ""
        permissionStatus = PermissionStatus[intent.getIntExtra("pm_permissionsStatus" , 0)]
        // Any other lookup result, including null, starts no step here.
        when (permissionStatus) {
            PermissionStatus.FIRST_ASK -> openDialog()
            PermissionStatus.EXPLAIN_ASK -> openDialog()
            PermissionStatus.SHOW_SETTINGS -> openAppSettingForPermission()
            PermissionStatus.ALL_REQUEST -> requestPermission()
            else -> {}
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Keeps settings from being launched more than once when several permissions are denied.
        // Example: with EXPLAIN_ASK, permissions [CAMERA, RECORD_AUDIO] and results [GRANTED,
        // DENIED], if no rationale should be shown for RECORD_AUDIO, settings open once and the
        // method returns. With FIRST_ASK the same denial goes straight to execute and finish.
        var settingsOpened = false
        permissions.forEachIndexed { idx, permission ->
            if (!settingsOpened && permissionStatus == PermissionStatus.EXPLAIN_ASK && grantResults[idx] == PackageManager.PERMISSION_DENIED )
                if (!shouldShowRequestPermissionRationale(permission)) {
                    openAppSettingForPermission()
                    settingsOpened = true
                }
        }
        // While settings are open, finishing is left to settingActivityResult.
        if (settingsOpened) return

        AskPermission.execute()
        finish()
    }
}
