/*
 * Binds system message data into an inflated layout: it sets the message text, enables links with
 * a resolved colour, styles the row background with rounded corners, and reports an unread message
 * as read. Colours come from the item first and fall back to design tokens, so missing or
 * unresolvable colours still give a styled row. The read flag on the item is flipped during
 * binding, so later rebinds of the same item do not call back again.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.helpers.applyStyle
import com.zomato.chatsdk.chatuikit.helpers.setupLinks
import com.zomato.chatsdk.chatuikit.rv.viewholders.SystemMessageViewHolder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class SystemMessageRenderer(
    private val interaction: SystemMessageViewHolder.Interaction
) : CommonViewRenderer<SystemMessageType1Data, SystemMessageViewHolder>(SystemMessageType1Data::class.java) {
    override fun bindView(item: SystemMessageType1Data, viewHolder: SystemMessageViewHolder?) {
        super.bindView(item, viewHolder)
        // With a null holder nothing is bound and the read flag stays as it is.
        if (viewHolder == null) return

        val textData = TextData3.create(
            22,
            item.message,
            textColorAttr = R.attr.color_text_accent_yellow_intense
        )
        val messageData = item.message
        // Text is set only if the layout has the text view; maxLines falls back to 2 when the
        // message gives none.
        viewHolder.textView?.let { textview ->
            ViewUtils2.setTextData(
                textview,
                textData,
                0,
                true,
                messageData.maxLines ?: 2,
                null
            )
        }

        // Link colour falls back from the item to the message colour, then to the design token
        viewHolder.textView?.let { textView ->
            val linkColor = ViewUtils2.resolveColor(viewHolder.itemView.context, item.linkColor)
                ?: ViewUtils2.resolveColor(viewHolder.itemView.context, messageData.color)
                ?: DesignTokenResolver.resolveColorToken(
                    viewHolder.itemView.context,
                    ColorToken.COLOR_TEXT_ACCENT_YELLOW_INTENSE
                )
            
            textView.setupLinks(linkColor)
        }



        // The background falls back to the accent yellow surface token when the item's colour is
        // missing or does not resolve.
        viewHolder.itemView.applyStyle(
            bgColor = ViewUtils2.resolveColor(viewHolder.itemView.context, item.backgroundColor) ?: DesignTokenResolver.resolveColorToken(
                viewHolder.itemView.context,
                ColorToken.COLOR_SURFACE_ACCENT_YELLOW
            ),
            cornerRadius = R.dimen.corner_radius_base
        )


        // Notify the callback only the first time an unread message is shown
        if (item.hasPrimaryUserRead == false) {
            // A null internalMessageId skips the callback but still marks the item read; a null
            // hasPrimaryUserRead never enters this branch.
            item.internalMessageId?.let { viewHolder.callback?.onTextUpdated(it) }
            item.hasPrimaryUserRead = true
        }


    }

    override fun createViewHolder(parent: ViewGroup): SystemMessageViewHolder {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_system_message_type_1, parent, false)
        return SystemMessageViewHolder(view, interaction)
    }
}
