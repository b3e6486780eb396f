/*
 * Resolves the colours of chat bubbles, delivery-status icons, banners and reply cards from the
 * theme held in ChatSdkConfig.chatMeta, read on every call. Receiver-side lookups read the
 * incomingMessage block, while every other side goes through the getDefault* methods, which read
 * outgoingMessage. Any null link in a chain yields a null ColorData that callers must handle. Only
 * the *Int methods settle on a concrete colour, by falling back to a resource colour. The
 * JvmName-annotated properties just delegate to their matching getter.
 */
package com.zomato.chatsdk.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

object ChatBubbleColors {

    /**
     * Only ChatSide.RECEIVER reads incoming colours; any other side value falls to
     * getDefaultPrimaryColor, and the four side-based getters below follow the same split.
     */
    fun getPrimaryColor(side: ChatSide): ColorData? {
        return if (side == ChatSide.RECEIVER) {
            ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.controlsColor
        } else {
            getDefaultPrimaryColor()
        }
    }

    fun getBackgroundColor(side: ChatSide): ColorData? {
        return if (side == ChatSide.RECEIVER) {
            ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.bgColor
        } else {
            getDefaultBackgroundColor()
        }
    }

    fun getSecondaryColor(side: ChatSide): ColorData? {
        return if (side == ChatSide.RECEIVER) {
            ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.linkAttributesColor
        } else {
            getDefaultSecondaryColor()
        }
    }

    fun getBorderColor(side: ChatSide): ColorData? {
        return if (side == ChatSide.RECEIVER) {
            ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.borderColor
        } else {
            getDefaultBorderColor()
        }
    }

    fun getTextColor(side: ChatSide): ColorData? {
        return if (side == ChatSide.RECEIVER) {
            ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.textColor
        } else {
            getDefaultTextColor()
        }
    }

    /**
     * The pending states TO_BE_UPLOADED, UPLOADING and SENDING share the sending colour, so
     * UPLOADING returns statusIconColor.sending; a null status returns null without touching the
     * config. Since the when has no else, a new DeliveryStatus2 value needs a branch here before
     * this compiles.
     */
    fun getStatusColor(status: DeliveryStatus2?): ColorData? {
        return when (status) {
            DeliveryStatus2.FAILED -> ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.statusIconColor?.failed
            DeliveryStatus2.TO_BE_UPLOADED, DeliveryStatus2.UPLOADING,
            DeliveryStatus2.SENDING -> ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.statusIconColor?.sending
            DeliveryStatus2.SENT -> ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.statusIconColor?.sent
            DeliveryStatus2.DELIVERED -> ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.statusIconColor?.delivered
            DeliveryStatus2.READ -> ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.statusIconColor?.read
            null -> null
        }
    }

    // The name the chat window reads a status colour under.
    fun getDeliveryStatusColor(status: DeliveryStatus2?): ColorData? = getStatusColor(status)

    /**
     * The explicit JvmName keeps this property's JVM getter from clashing with
     * getHeaderBackgroundColor(), which would otherwise compile to the same signature; the same
     * holds for headerTextColor and tertiaryColor.
     */
    @get:JvmName("headerBackgroundColorValue")
    val headerBackgroundColor: ColorData? get() = getHeaderBackgroundColor()

    fun getHeaderBackgroundColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.windowComponents?.errorBannerColor?.bgColor
    }

    // The property form the banner builders read.
    @get:JvmName("headerTextColorValue")
    val headerTextColor: ColorData? get() = getHeaderTextColor()

    fun getHeaderTextColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.windowComponents?.errorBannerColor?.titleColor
    }

    /**
     * Takes no side and always reads the incoming username colour; getDefaultAccentColor is the
     * outgoing counterpart.
     */
    fun getAccentColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.usernameColor
    }

    /**
     * If the jump-to-recent control's background is missing or ViewUtils2 returns null for it, the
     * result is the sushi_white resource colour, so callers always get an int; getBorderColorInt
     * does the same with sushi_grey_100.
     */
    fun getBackgroundColorInt(context: Context): Int {
        return ViewUtils2.getColorFromColorData(context, ChatSdkConfig.chatMeta?.windowComponents?.jumpRecentControlColor?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
    }

    fun getBorderColorInt(context: Context): Int {
        return ViewUtils2.getColorFromColorData(context, ChatSdkConfig.chatMeta?.windowComponents?.jumpRecentControlColor?.borderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
    }

    /**
     * Outgoing colours, used directly and by the ChatSide getters above for every non-receiver
     * side.
     */
    fun getDefaultPrimaryColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.controlsColor
    }

    fun getDefaultBackgroundColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.bgColor
    }

    fun getDefaultSecondaryColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.linkAttributesColor
    }

    fun getDefaultBorderColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.borderColor
    }

    fun getDefaultTextColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.textColor
    }

    fun getDefaultAccentColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.usernameColor
    }

    /**
     * Takes no side: it resolves the permission banner's icon colour, falling back to sushi_white
     * when that is absent or unresolved.
     */
    fun getTextColorInt(context: Context): Int {
        return ViewUtils2.getColorFromColorData(context, ChatSdkConfig.chatMeta?.windowComponents?.permissionBanner?.iconColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
    }

    @get:JvmName("tertiaryColorValue")
    val tertiaryColor: ColorData? get() = getTertiaryColor()

    fun getTertiaryColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.windowComponents?.permissionBanner?.textColor
    }

    /**
     * Reply-card colours pick by a Boolean rather than ChatSide: true reads
     * outgoingMessage.replyContainer and false reads incomingMessage.replyContainer, and the three
     * card methods below use the same switch.
     */
    fun getCardBackgroundColor(isOutgoing: Boolean): ColorData? {
        return if (isOutgoing) {
            ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.replyContainer?.bgColor
        } else {
            ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.replyContainer?.bgColor
        }
    }

    fun getCardBorderColor(isOutgoing: Boolean): ColorData? {
        return if (isOutgoing) {
            ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.replyContainer?.textColor
        } else {
            ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.replyContainer?.textColor
        }
    }

    fun getCardTextColor(isOutgoing: Boolean): ColorData? {
        return if (isOutgoing) {
            ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.replyContainer?.usernameColor
        } else {
            ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.replyContainer?.usernameColor
        }
    }

    fun getCardIconColor(isOutgoing: Boolean): ColorData? {
        return if (isOutgoing) {
            ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.verticalSeparatorColor
        } else {
            ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.verticalSeparatorColor
        }
    }

    /**
     * System-message colours take no side parameter; both read systemMessage regardless of who
     * sent the message.
     */
    fun getActionColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.messaging?.systemMessage?.linksColor
    }

    fun getActionBorderColor(): ColorData? {
        return ChatSdkConfig.chatMeta?.messaging?.systemMessage?.textColor
    }

    /**
     * Timestamps use the side's unsupportedTextColor: RECEIVER reads incoming, any other side
     * reads outgoing.
     */
    fun getTimestampColor(side: ChatSide): ColorData? {
        return if (side == ChatSide.RECEIVER) {
            ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.unsupportedTextColor
        } else {
            ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.unsupportedTextColor
        }
    }
}
