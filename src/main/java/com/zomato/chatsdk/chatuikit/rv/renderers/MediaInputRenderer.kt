/*
 * Creates ChatMediaInputField rows for the chat list and refreshes them through partial rebinds.
 * Each field is built with the shared interaction and the optional lifecycle owner. After the base
 * rebind, rebindView calls a single update on the field for each recognised MediaInputEvent and
 * ignores any other payload.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MediaInputRenderer(val interaction: ChatMediaInputField.ChatMediaInputFieldInteraction, val lifecycleOwner: LifecycleOwner?) : ViewWidthRenderer<ChatMediaInputFieldData>(ChatMediaInputFieldData::class.java) {

    sealed class MediaInputEvent {
        object MediaInputStartEvent : MediaInputEvent()
        object MediaInputStopEvent : MediaInputEvent()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChatMediaInputFieldData> {
        val mediaInputField = ChatMediaInputField(parent.context, interaction = interaction,
            owner = lifecycleOwner)
        return DataViewHolder(mediaInputField, mediaInputField)
    }

    override fun rebindView(item: ChatMediaInputFieldData, holder: DataViewHolder<ChatMediaInputFieldData>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        payloads.forEach { payload ->
            when (payload) {
                is MediaInputEvent.MediaInputStopEvent -> {
                    // MediaInputStopEvent refreshes the media list. A null holder, or an item view
                    // that is not a ChatMediaInputField, skips it.
                    val view: View? = holder?.itemView
                    (view as? ChatMediaInputField)?.updateMediaList()
                }
                is MediaInputEvent.MediaInputStartEvent -> {
                    // MediaInputStartEvent only refreshes the error text.
                    val view: View? = holder?.itemView
                    (view as? ChatMediaInputField)?.updateErrorText()
                }
            }
        }
    }
}
