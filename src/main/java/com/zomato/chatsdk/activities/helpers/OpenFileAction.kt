/*
 * Opens a file from the temporary media directory as a PDF. It does this only while the fragment
 * is added and its activity is neither finishing nor destroyed; otherwise it does nothing.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.utils.helpers.openPdf
import java.io.File

class OpenFileAction(
    private val fileName: String
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(fragment: ChatMainWindowFragment) {
        fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activityWrapper ->
            activityWrapper.openPdf(
                File(
                    "${MediaUtils2.getTempMediaDir()}${File.separator}$fileName"
                )
            )
        }
    }

}
