/*
 * Renders AttachmentIconData as a ChatButtonView that receives the renderer's button interaction.
 * The view is wrapped in a DataViewHolder and passed as both of its arguments, and no bind logic
 * is added here.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.molecules.ChatButtonView
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MoleculeBubbleVR(
    val interaction: ChatButtonView.ChatButtonInteraction
) : ViewWidthRenderer<AttachmentIconData>(
    clazz = AttachmentIconData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AttachmentIconData> {
        return ChatButtonView(
            ctx = parent.context,
            interaction = interaction
        ).let {
            DataViewHolder(it, it)
        }
    }
}
