/*
 * Renders chat thread rows. createViewHolder inflates the snippet layout and passes the renderer's
 * interaction to each holder. bindView fills title, subtitle, image, unread count, delivery
 * status, prefix subtitle and subtitle icon, and wires the row click. rebindView applies partial
 * updates in which each ChatSnippetPayload subclass drives exactly one holder setter, so a diff
 * can refresh a single field without a full bind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData2
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.rv.viewholders.SnippetViewHolder2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

/**
 * The interaction argument is passed by createViewHolder to every view holder.
 */
class ChatSnippetVR(private val interaction: SnippetViewHolder2.SnippetInteraction?=null) :
    CommonViewRenderer<ChatSnippetData2, SnippetViewHolder2>(ChatSnippetData2::class.java) {

    override fun bindView(item: ChatSnippetData2, holder: SnippetViewHolder2?) {
        super.bindView(item, holder)

        val itemViewHolder = holder

        itemViewHolder?.apply {
            itemViewHolder.setTitle(item.title)
            itemViewHolder.setSubtitle(item.subtitle)
            itemViewHolder.setUserImage(item.groupPicture)
            itemViewHolder.setUnreadCount(item.unreadCount)
            itemViewHolder.setDeliveryStatus(item.deliveryStatus)
            itemViewHolder.setPrefixSubtitle(item.prefixSubtitle)
            itemViewHolder.setSubtitleIcon(item.subtitleIcon)
            itemViewHolder.itemView.setOnClickListener {
                // Clicks are ignored while the title text is null or empty, so rows without a
                // title never report a thread selection. The listener captures this bind's item
                // and is replaced on the next bind.
                if(!item.title?.text.isNullOrEmpty()){
                    itemViewHolder.interaction?.onThreadSelected(item)
                }
                }
            }
        }


    /**
     * Payloads are applied in list order, so with two payloads of the same type the later one
     * wins. Objects that are not ChatSnippetPayload fall to the empty branch and are ignored.
     */
    override fun rebindView(item: ChatSnippetData2, holder: SnippetViewHolder2?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        payloads.forEach {
            when (it) {
                is ChatSnippetPayload.DeliveryStatusPayload -> {
                    holder?.setDeliveryStatus(it.deliveryStatus)
                }
                is ChatSnippetPayload.ImagePayload -> {
                    holder?.setUserImage(it.imageData)
                }
                is ChatSnippetPayload.TitlePayload -> {
                    holder?.setTitle(it.title)
                }
                is ChatSnippetPayload.SubtitlePayload -> {
                    holder?.setSubtitle(it.subtitle)
                }
                is ChatSnippetPayload.ValuePayload -> {
                    holder?.setUnreadCount(it.value)
                }
                is ChatSnippetPayload.PrefixSubtitlePayload -> {
                    holder?.setPrefixSubtitle(it.prefixSubtitle)
                }
                is ChatSnippetPayload.IconPayload -> {
                    holder?.setSubtitleIcon(it.subtitleIcon)
                }
                else -> {}
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder2 {
        return SnippetViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.chat_snippet, parent, false), interaction)
    }

    /**
     * Each payload carries a single non-null value for one field of the row.
     */
    sealed class ChatSnippetPayload {
        class DeliveryStatusPayload(val deliveryStatus: DeliveryStatus2): ChatSnippetPayload()
        class ImagePayload(val imageData: ImageData2): ChatSnippetPayload()
        class TitlePayload(val title: TextData2): ChatSnippetPayload()
        class SubtitlePayload(val subtitle: TextData2): ChatSnippetPayload()
        class ValuePayload(val value: Int): ChatSnippetPayload()
        class PrefixSubtitlePayload(val prefixSubtitle: TextData2): ChatSnippetPayload()
        class IconPayload(val subtitleIcon: IconData): ChatSnippetPayload()
    }
}
