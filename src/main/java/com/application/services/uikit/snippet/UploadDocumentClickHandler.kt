/*
 * Handles a tap on an uploaded document by asking the owning delegate's listener to delete the
 * holder's current item. The item is read at click time, so a recycled holder reports the document
 * it now shows.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

internal class UploadDocumentClickHandler(
        private val owner: UploadAttachmentDelegate,
        private val holder: ViewBindingViewHolder<UploadDocumentModel>
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        // Unlike the other click handlers, this one has no null check, so the call is always made.
        val listener = owner.listener
        val item = holder.item
        holder.adapterPosition
        listener.onDeleteClicked(item)
    }
}
