/*
 * Row click handler for an uploaded document: on each click it passes the holder's bound item to
 * the owning delegate's listener, with no position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class UploadDocumentClickListener(
    private val owner: UploadAttachmentDelegate,
    private val viewHolder: ViewBindingViewHolder<UploadDocumentModel>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        val item = viewHolder.item
        viewHolder.adapterPosition
        owner.listener.onAttachmentClicked(item)
    }
}
