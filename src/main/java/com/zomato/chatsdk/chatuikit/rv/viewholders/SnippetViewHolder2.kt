/*
 * Renders one conversation row of a chat list: a title, a subtitle with an optional prefix and
 * icon, a user image, a delivery status and an unread badge. Each setter binds one view on its own
 * and stores no state, so the binder can call them in any order. Most setters accept null. Text
 * styles come from TextData3, with a fixed type and color for each slot. SnippetInteraction lets a
 * host react to a tapped row without overriding anything it doesn't need.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData2
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.bindIconText
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindIconTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOvalBackground

class SnippetViewHolder2(view: View, val interaction: SnippetInteraction? = null) : RecyclerView.ViewHolder(view) {

    val titleView: ZTextView = view.findViewById(R.id.title)
    val subtitleView: ZTextView = view.findViewById(R.id.subtitle)
    val deliveryIcon: ZIconFontTextView = view.findViewById(R.id.delivery_icon)
    val userImage: ZCircularImageView = view.findViewById(R.id.user_image)
    val unreadView: ZTextView = view.findViewById(R.id.unread)
    val prefixSubtitleView: ZTextView = view.findViewById(R.id.prefixSubtitle)
    val subtitleIcon: ZIconFontTextView = view.findViewById(R.id.subtitleIcon)


    /**
     * The label comes from the status's stringRes. FAILED is drawn in blue_500 and every other
     * status in grey_700. Null clears the text and hides the icon.
     */
    fun setDeliveryStatus(status: DeliveryStatus2?) {
        if (status != null) {
            bindIconTextData(
                deliveryIcon, IconTextData.create(
                    text = AtomicLibUtils.getString(status.stringRes),
                    color = if (status == DeliveryStatus2.FAILED) {
                        R.color.sushi_blue_500
                    } else {
                        R.color.sushi_grey_700
                    }
                )
            )
        } else {
            bindIconTextData(deliveryIcon, IconTextData.create(text = null))
            deliveryIcon.visibility = View.GONE
        }
    }

    fun setSubtitle(text: TextData2?) {
        bindTextData(
            subtitleView, TextData3.create(
                type = 13,
                textData = text,
                textColorRes = R.color.sushi_grey_600
            )
        )
    }

    fun setTitle(text: TextData2?) {
        bindTextData(
            titleView, TextData3.create(
                type = 24,
                textData = text,
                textColorAttr = R.attr.color_text_default
            )
        )
    }

    /**
     * Without an image, the view gets a solid grey_500 background instead of a picture.
     */
    fun setUserImage(image: ImageData2?) {
        if (image != null) {
            setImage(userImage, imageData = image)
        } else {
            userImage.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.sushi_grey_500))
        }
    }

    fun setPrefixSubtitle(text: TextData2?) {
        bindTextData(
            prefixSubtitleView, TextData3.create(
                type = 13,
                textData = text,
                textColorRes = R.color.sushi_grey_600
            )
        )
    }

    /**
     * Null clears the icon text and hides the view; otherwise the IconData is bound directly.
     */
    fun setSubtitleIcon(data: IconData?) {
        if (data != null) {
            subtitleIcon.bindIconText(data)
        } else {
            bindIconTextData(subtitleIcon, IconTextData.create(text = null))
            subtitleIcon.visibility = View.GONE
        }
    }

    /**
     * The count text is always set, but the badge is hidden only for exactly zero. For example, a
     * count of 3 shows "3" on a red oval.
     */
    fun setUnreadCount(count: Int) {
        unreadView.apply {
            text = count.toString()
            visibility = if (count == 0) View.GONE else View.VISIBLE
            setOvalBackground(
                this, ContextCompat.getColor(itemView.context, R.color.sushi_red_500),
                null,
                null
            )
        }
    }

    /**
     * The method has an empty default body, so an implementer overrides it only if needed.
     */
    interface SnippetInteraction {
        /** A conversation row with a title was tapped. */
        fun onThreadSelected(data: ChatSnippetData2) {}
    }

    companion object {
        const val viewType = 0
    }
}
