package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Forwards a tap on an upload-document row to the owner's download callback with the bound item.
 */
class UploadDocumentTapHandler(
    val owner: UploadAttachmentDelegate,
    val holder: ViewBindingViewHolder<UploadDocumentModel>,
) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        val item = holder.item
        // The position is read but only the item is passed on
        holder.adapterPosition
        // The item may be null if the holder is not yet bound; it is passed on as is.
        owner.listener.onDownloadClicked(item)

    }
}
