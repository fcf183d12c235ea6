/*
 * Handles a file the user picked. If the fragment's size and type check passes and the URI has a
 * path, it copies the file and opens a PDF send screen. That screen gets the file, its size and
 * the current draft text, and a callback that clears the draft.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.net.Uri

import java.io.IOException

import talmeno.ilokyou.fragment.messaging.pdf.MessagingSelectPdfFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.FileUtil
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.getUriFileSizeOctet

class PickedFileHandler(
    private val fragment: MessagingFragment,
    private val uri: Uri
) {

    suspend operator fun invoke() {
        try {
            // Both conditions must hold; otherwise nothing happens and no toast is shown.
            if (fragment.checkFileSizeAndType(uri) && uri.path != null) {
                val selectedFile = FileUtil().from(uri)
                val fragToShow = MessagingSelectPdfFragment.create(
                    selectedFile,
                    uri.getUriFileSizeOctet(fragment.requireContext()),
                    fragment.bind.edtMessageMessaging.text.toString()
                )
                // Gives the PDF screen a callback that empties this fragment's input, because the
                // draft text was passed along to it.
                fragToShow.onSendMessageClear = ClearMessageInput(fragment)
                fragment.parentFragmentManager.addFragment(fragToShow)
            }
        } catch (error: IOException) {
            PimpMyToast(fragment.requireContext()).error()
        }
    }

}
