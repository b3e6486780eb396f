/*
 * Builds display data for chat attachment options and for the audio input bottom sheet from the
 * global ChatSdkConfig, filling each missing field with a local default. createAttachmentOption
 * picks a channel from the session's input snippet type, then uses it only to choose a fallback
 * icon when the config has none for the requested type. buildAudioSheetData reads the audio
 * action's sheet data field by field and substitutes string resources, fetched through
 * ChatSdkInitializer.application, plus a default submit button.
 */
package com.zomato.chatsdk.curator

import com.application.services.partner.R
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.molecules.data.ChatChannel
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Holds no state; every call reads ChatSdkConfig afresh, so results follow config changes made
 * between calls.
 */
object AudioSheetFactory {

    /**
     * The icon always gets a fallback, but the title comes only from config and is null when that
     * entry is absent; for example, CAMERA with a null cameraButton in a "ticketing" session
     * yields the ticketing fallback icon and a null title.
     */
    fun createAttachmentOption(type: AttachmentType): AttachmentIconData {

        // Every session type other than "ticketing" uses the chat icon set.
        val channel =
            if (ChatSdkConfig.sessionConfig?.inputSnippetType == "ticketing") {
                ChatChannel.TICKETING
            } else {
                // A null sessionConfig or inputSnippetType also lands here, because the safe call
                // yields null, which never equals "ticketing".
                ChatChannel.CHAT
            }

        // Types without an option here end in the else branch, which throws.
        return when (type) {
            // A non-null config icon always wins, and the channel only decides the fallback; each
            // branch below follows the same pattern.
            AttachmentType.CAMERA -> AttachmentIconData(
                iconType = AttachmentType.CAMERA,
                icon = ChatSdkConfig.cameraButton?.icon ?: if (channel == ChatChannel.CHAT)
                    IconData("E94D")
                else
                    IconData("E94E"),
                title = ChatSdkConfig.cameraButton?.icon_name
            )

            AttachmentType.LIBRARY -> AttachmentIconData(
                iconType = AttachmentType.LIBRARY,
                icon = ChatSdkConfig.libraryButton?.icon ?: if (channel == ChatChannel.CHAT)
                    IconData("E867")
                else
                    IconData("EC7A"),
                title = ChatSdkConfig.libraryButton?.icon_name
            )

            AttachmentType.CONTACT -> AttachmentIconData(
                iconType = AttachmentType.CONTACT,
                icon = ChatSdkConfig.contactButton?.icon ?: if (channel == ChatChannel.CHAT)
                    IconData("EC87")
                else
                    IconData("EC87"),
                title = ChatSdkConfig.contactButton?.icon_name
            )

            AttachmentType.AUDIO -> AttachmentIconData(
                iconType = AttachmentType.AUDIO,
                icon = ChatSdkConfig.audioAction?.icon ?: if (channel == ChatChannel.CHAT)
                    IconData("E967")
                else
                    IconData("EC7E"),
                title = ChatSdkConfig.audioAction?.icon_name
            )

            AttachmentType.LOCATION -> AttachmentIconData(
                iconType = AttachmentType.LOCATION,
                icon = ChatSdkConfig.locationConfig?.icon ?: if (channel == ChatChannel.CHAT)
                    IconData("E92B")
                else
                    IconData("EA94"),
                title = ChatSdkConfig.locationConfig?.icon_name
            )

            AttachmentType.PDF -> AttachmentIconData(
                iconType = AttachmentType.PDF,
                icon = ChatSdkConfig.permissionConfig?.icon ?: if (channel == ChatChannel.CHAT)
                    IconData("EA06")
                else
                    IconData("EA06"),
                title = ChatSdkConfig.permissionConfig?.iconName
            )
            // The shared AttachmentType also lists types this chat has no option for.
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Falls back to local strings and a default button when the config has no sheet data.
    fun buildAudioSheetData(): AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData {
        // Arguments are positional, so their order must match the data class constructor; the
        // first is always passed as null.
        return AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData(
            null,
            ChatSdkConfig.audioAction?.bottomSheetData?.sheetTitle
                ?: TextData2(ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_audio_fragment_title)),
            ChatSdkConfig.audioAction?.enableOneTapRecord ?: false,
            ChatSdkConfig.audioAction?.bottomSheetData?.subtitle1
                ?: (TextData2(ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_audio_fragment_subtitle))),
            ChatSdkConfig.audioAction?.bottomSheetData?.subtitle2
                ?: (TextData2(ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_audio_fragment_example))),
            ChatSdkConfig.audioAction?.bottomSheetData?.submitButton ?: with(ButtonData()) {
                // Builds a fresh ButtonData only when the config has no submit button, and always
                // overrides its text with the local string.
                text = ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_audio_fragment_button)
                // The elvis keeps any value ButtonData already holds and fills in only nulls; the
                // same applies to size and bgColor.
                type = type ?: "solid"
                size = size ?: "large"
                bgColor = bgColor ?: ChatUiKitAccessor.primaryColor
                // Needed so the with block returns the configured button rather than Unit.
                this
            },
        )
    }
}
