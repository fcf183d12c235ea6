/*
 * Offers entry points that take callbacks, users, app details and contexts, but every body here is
 * empty or returns a constant. No state is kept between calls, and the order of calls does not
 * matter.
 */
package talmeno.ilokyou.debugland.api

import android.content.Context
import android.view.View
import android.widget.ImageView
import talmeno.ilokyou.debugland.environment_switcher.EnvironmentSwitcher
import talmeno.ilokyou.debugland.model.AppInfos
import talmeno.ilokyou.debugland.model.DevUserEntity
import talmeno.ilokyou.debugland.model.User

object DebugInitializer {
    fun init() {

    }

    fun startRandom() {

    }

    fun startDebug() {

    }

    fun setUpUnits(
        showUserProfile: (userId: Int) -> Unit,
        restart: (activityClassName: String) -> Unit,
        changeEnvironment: () -> Unit,
        tmpAction: () -> Unit
    ) {

    }

    /**
     * Always returns null whatever context is passed, so callers must handle having no button to
     * show.
     */
    fun getButton(context: Context): ImageView? {
        return null
    }

    fun updateUser(user: User) {

    }

    fun addUser(user: DevUserEntity) {

    }

    fun getEnvironmentModel(): EnvironmentSwitcher.Environment {
        return EnvironmentSwitcher.Environment.Prod
    }

    fun updateAppInfos(appInfos: AppInfos) {

    }

    fun getProfileOptions(
        view: View,
        id: Int,
        restart: (activityClassName: String) -> Unit,
        visitProfile: () -> Unit
    ) {

    }

    fun changeContext(context: Context) {

    }
}
