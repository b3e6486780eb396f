/*
 * Shows one participant row (circular avatar, name and subtitle) in a ParticipantInfoViewHolder
 * inflated from a layout. A full bind stores the item on the holder, applies its expanded state
 * and fills in the texts. A later ParticipantUpdatePayload changes only the expanded state and its
 * accompanying text, leaving the rest of the row untouched.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ParticipantInfoViewHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.setCircularImage
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * The interaction passed in is handed to every view holder.
 */
class ParticipantInfoItemVR(
    private val participantInfoItemInteraction: ParticipantInfoViewHolder.Interaction? = null
) : CommonViewRenderer<ParticipantInfoItemData, ParticipantInfoViewHolder>(
    type = ParticipantInfoItemData::class.java
) {
    sealed class ParticipantInfoPayload {
        /**
         * Carries the new expanded flag and an optional text, both handed to bindExpanded.
         */
        class ParticipantUpdatePayload(val isExpanded: Boolean, val text: TextData2?) : ParticipantInfoPayload()
    }

    override fun createViewHolder(parent: ViewGroup): ParticipantInfoViewHolder {
        return ParticipantInfoViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_participant_info, parent, false),
            interaction = participantInfoItemInteraction
        )
    }

    override fun bindView(item: ParticipantInfoItemData, holder: ParticipantInfoViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            this.item = item
            // A full bind passes null text to bindExpanded; only the payload path supplies text.
            bindExpanded(item.isExpanded, null)
            val owner = item.userData
            avatar.setCircularImage(owner.ownerPicture)
            // The name uses only the plain text of the owner's name with type 14. The subtitle
            // keeps the item's full text data with a grey 600 color.
            name.setTextData(TextData3.create(type = 14, text = owner.ownerName?.text))
            subtitle.setTextData(TextData3.create(type = 13, textData = item.subtitle, color = R.color.sushi_grey_600))
        }
    }

    override fun rebindView(item: ParticipantInfoItemData, holder: ParticipantInfoViewHolder?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when (it) {
                is ParticipantInfoPayload.ParticipantUpdatePayload -> {
                    // Several update payloads in one rebind are applied in order, so the last one
                    // decides the final expanded state.
                    holder?.bindExpanded(it.isExpanded, it.text)
                }
            }
        }
    }
}
