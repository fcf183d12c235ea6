/*
 * Starts Google sign-in from an offline fragment, sending a credential to handleSignInResult and
 * logging any failure.
 */
package talmeno.ilokyou.fragment_offline

import talmeno.ilokyou.R
import talmeno.ilokyou.util.string

suspend fun OfflineFragment.signInWithGoogle() {
    googleSignIn(
        requireContext(), string(R.string.google_server_id), true,
        SignInSuccessCallback(this),SignInErrorCallback
    )
}
