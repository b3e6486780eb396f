/*
 * Turns nullable chat response objects and the global ChatSdkConfig metadata into UI-kit models
 * for bubble buttons, timestamps, the chat header, the message input box and the typing indicator.
 * Each builder is a standalone function with no state of its own. The only shared state is
 * ChatSdkConfig, read at call time, so results follow whatever config is loaded when a builder
 * runs.
 */
package com.zomato.chatsdk.curator

import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.BubbleBottomContainer
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.MessageInputBoxColor
import com.zomato.chatsdk.chatcorekit.network.response.MessageInputSnippetConfig
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.BubbleBottomContainerData
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetColors
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetUiConfig
import com.zomato.chatsdk.chatuikit.helpers.formatTime
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData

object ChatUiDataFactory {

    /**
     * Returns null when there is no container; otherwise wraps its button, which may itself be
     * null.
     */
    fun buildButtonData(bubbleBottomContainer: BubbleBottomContainer?): BubbleBottomContainerData? {
        bubbleBottomContainer ?: return null
        return BubbleBottomContainerData(
            buttonData = bubbleBottomContainer.button?.apply {
                type = type ?: "solid"
                size = size ?: "medium"
            }
        )
    }

    /**
     * Both branches format the same timestamp into a single-line, left-aligned label and differ
     * only in color source. RECEIVER reads the incoming-message time label color, and any other
     * side reads the outgoing one. A broken config chain leaves the color null.
     */
    fun buildOwnerTextData(owner: ChatSide, timestamp: Long): TextData {
        return if (owner == ChatSide.RECEIVER) {
            val timeLabel = timestamp.formatTime()
            val colorData = ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.timeLabelColor
            TextData(text = timeLabel, color = colorData, maxLines = 1, alignment = "left")
        } else {
            val timeLabel = timestamp.formatTime()
            val colorData = ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.timeLabelColor
            TextData(
                text = timeLabel,
                color = colorData,
                maxLines = 1,
                alignment = "left"
            )
        }
    }

    fun buildHeaderData(headerData: ChatHeaderData): ChatHeaderType1Data {
        val title = headerData.title
        val subtitle = headerData.subtitle
        val userImage = headerData.profileImage
        // Each right icon becomes an ActionableIcon and the result is copied into an ArrayList. A
        // null rightIcons yields an empty ArrayList, so the header never gets a null icon list.
        val icons = headerData.rightIcons?.map {
            ActionableIcon(it.icon, it.action)
        }?.let { iconList ->
            ArrayList<ActionableIcon>().also {
                it.addAll(iconList)
            }
        } ?: ArrayList()
        val topRadius = headerData.topRadius
        val bottomRadius = headerData.bottomRadius
        val tagData = headerData.tagData
        return ChatHeaderType1Data(
            title = title,
            subtitle = subtitle,
            userImage = userImage,
            rightIcons = icons,
            bottomRadius = bottomRadius,
            topRadius = topRadius,
            tagData = tagData
        )
    }

    /**
     * The first seven colors come from the passed box colors and are all null when colors is null.
     * The rest are always read from ChatSdkConfig.chatMeta, whatever the argument is.
     */
    fun buildColorData(colors: MessageInputBoxColor?): MessageInputSnippetColors {
        return MessageInputSnippetColors(
            placeholderColor = colors?.placeHolderColor,
            textColor = colors?.textColor,
            bgColor = colors?.bgColor,
            inputBgColor = colors?.inputBgColor,
            leftIconColor = colors?.leftIconColor,
            rightIconColor = colors?.rightIconColor,
            previewIconColor = colors?.previewIconColor,
            outgoingMessageColor = ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.verticalSeparatorColor,
            incomingMessageColor = ChatSdkConfig.chatMeta?.messaging?.incomingMessage?.verticalSeparatorColor,
            replyCrossIconColor = ChatSdkConfig.chatMeta?.windowComponents?.replyContainer?.cancelIconColor,
            inputFieldThemeColor = ChatSdkConfig.chatMeta?.windowComponents?.messageInputBox?.cursorColor,
            replyMessageOwnerColor = ChatSdkConfig.chatMeta?.windowComponents?.replyContainer?.usernameColor,
            replyMessageColor = ChatSdkConfig.chatMeta?.windowComponents?.replyContainer?.textColor,
        )
    }

    /**
     * The numeric limits pass through unchanged and stay null when labelData is null; charLimit is
     * carried into the chatLimit field.
     */
    fun buildLabelData(labelData: MessageInputSnippetConfig?): MessageInputSnippetUiConfig {
        return MessageInputSnippetUiConfig(
            chatLimit = labelData?.charLimit,
            shouldShowCharCount = labelData?.shouldShowCharCount,
            maxInputLines = labelData?.maxInputLines,
            minInputLines = labelData?.minInputLines,
            bottomText = StyledTextData.create(
                type = 10,
                data = labelData?.bottomText,
                color = R.color.sushi_grey_600,
                alignment = "center",
            )
        )
    }

    /**
     * Returns typing bubble data only when the session config has both an owner image and a typing
     * animation. If either is missing, or there is no session config, the result is null.
     */
    fun buildLottieData(): TypingBubbleData? {
        val typingBubble = ChatSdkConfig.sessionConfig?.typingBubble
        val show = typingBubble?.ownerImage
        val ownerImage = show
        val type = typingBubble?.typingAnimation
        val typingAnimation = type
        return if (ownerImage != null && typingAnimation != null) {
            TypingBubbleData(ownerImage, typingAnimation)
        } else {
            null
        }
    }
}
