/*
 * Click callback that ignores both views and sends the holder's item and adapter position to the
 * owner's listener tagged "preview_file", with no null check.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class UploadDocumentClickHandler2(
    private val owner: UploadAttachmentDelegate,
    private val holder: ViewBindingViewHolder<UploadDocumentModel>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        owner.listener.onItemChanged(holder.item, holder.bindingAdapterPosition, "preview_file")
    }
}
