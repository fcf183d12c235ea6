/*
 * Sign-in success callback that forwards the returned credential to the fragment's
 * handleSignInResult.
 */
package talmeno.ilokyou.fragment_offline

import androidx.credentials.Credential

internal class SignInSuccessCallback(
    private val fragment: OfflineFragment
) : (Credential) -> Unit{
    override  fun invoke(it: Credential) {
        fragment.handleSignInResult(it)
    }
}
