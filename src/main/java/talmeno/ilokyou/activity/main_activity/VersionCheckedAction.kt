package talmeno.ilokyou.activity.main_activity

internal class VersionCheckedAction(private val activity: MainActivity) : () -> Unit {
    //called once the version check has passed
    override fun invoke() {
        // Set before the cgvu check, so that check already sees it true.
        activity.versionChecked = true
        //check whether the user needs to accept the cgvu
        MainActivity.checkCgvu(activity)
    }
}
