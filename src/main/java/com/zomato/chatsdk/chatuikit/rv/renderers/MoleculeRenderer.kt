/*
 * Renders generic chat media data as a ChatGenericAttachmentView inside a plain DataViewHolder. It
 * builds on ViewWidthRenderer rather than the chat bubble renderers and has no payload handling of
 * its own.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.molecules.ChatGenericAttachmentView
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MoleculeRenderer(
    private val interaction: ChatGenericAttachmentView.AttachmentInteraction
) : ViewWidthRenderer<ChatGenericMediaData>(ChatGenericMediaData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChatGenericMediaData> {
        val context = parent.context
        // The attachment view gets the required interaction and serves as both the holder's view
        // and binder.
        val attachmentView = ChatGenericAttachmentView(
            ctx = context,
            interaction = interaction
        )
        return DataViewHolder(attachmentView, attachmentView)
    }
}
