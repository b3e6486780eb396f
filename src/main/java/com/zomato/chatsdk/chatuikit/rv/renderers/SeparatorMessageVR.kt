/*
 * Renders a separator message as a single text view inflated from a layout. On each bind it sets
 * the item's message with type 22 styling and a grey 700 color. No partial-update payloads are
 * handled here.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.SeparatorMessageType1Data
import com.zomato.chatsdk.chatuikit.rv.viewholders.SeparatorMessageViewHolder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData

class SeparatorMessageVR: CommonViewRenderer<SeparatorMessageType1Data, SeparatorMessageViewHolder>(
    type = SeparatorMessageType1Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): SeparatorMessageViewHolder {
        // The layout is inflated against the parent without being attached to it, leaving
        // attachment to the RecyclerView.
        return SeparatorMessageViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_separator_message, parent, false)
        )
    }

    override fun bindView(item: SeparatorMessageType1Data, holder: SeparatorMessageViewHolder?) {
        super.bindView(item, holder)
        // A null holder skips binding entirely.
        holder?.apply {
            text.setTextData(
                TextData3.create(
                    type = 22,
                    textData = item.message,
                    color = R.color.sushi_grey_700
                )
            )
        }
    }
}
