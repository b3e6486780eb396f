/*
 * Forwards clicks from the attachment view's children back to that view, reading its data and
 * image view at click time rather than when the listener is created.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.view.View

// Action 0 starts the download, any other value opens the attachment.
class ClickDispatcher(
    private val attachmentView: ChatGenericAttachmentView,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> attachmentView.onDownloadRequested()
            else -> {
                // A tap before data is set is ignored. The path is passed as both url and
                // imageUrl.
                val data = attachmentView.data ?: return
                attachmentView.interaction?.onAttachmentTapped(
                    attachmentView.imageView,
                    data.mediaType,
                    data.path,
                    data.path,
                    data.key
                )
            }
        }
    }
}
