/*
 * Parses a sign-in response into the user and the auth token from the mandatory data node. It also
 * updates shared app state from the optional meta node: profile completion in the data holder and
 * the global dep mode. These writes happen before the user and token are read, so a later failure
 * leaves them in place.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.legacy.ProfileCompletion
import talmeno.ilokyou.entity.legacy.User
import talmeno.ilokyou.util.extensions.requireString
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet

class SigninResult (
    val user: User,
    var token: String
) {
    companion object {
        fun create(jsonNode: JsonNode): SigninResult {
            // Get data node
            val dataNode = jsonNode.tryGet("data") ?: throw Error("No data in this json")
            // Is there meta info ?
            val metaNode = jsonNode.tryGet("meta")
            metaNode?.tryGet("user_profile_completion")?.let { dataHolder().userCompletion = ProfileCompletion.create(it) }
            if (metaNode != null)
                // Only a present meta node changes depMode, with false as the fallback for
                // dep_mode.
                Global.depMode = Global.DepMode.fromApi(metaNode.tryBoolean(arrayOf("dep_mode"), false))

            // needAcceptCgvu falls back to false when meta is absent.
            return SigninResult(
                user = User.create(jsonNode = dataNode, needAcceptCgvu = metaNode?.tryBoolean(arrayOf("cgvu_acceptation_needed"), false) ?: false),
                dataNode.requireString("auth_token")
            )
        }
    }
}
