/*
 * Chooses the input snippet for the chat from AppConfigs and records the choice with tracking
 * events. It sends one template event ("chat_v2" or "chat") and then one snippet event. It points
 * mainWindow.inputSnippet at either the ticket or the chat snippet, so later code that configures
 * inputSnippet works on the one chosen here. It also clears the custom reply box and shows exactly
 * one of the two snippets.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigs
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.curator.AudioSheetFactory as AttachmentIconFactory
import com.zomato.chatsdk.utils.ChatSdkConfig

/**
 * Tracks the chat template type and switches between the regular chat input and the
 * ticket input based on the chat window's input snippet type.
 */
class InputModeSwitcher(
    private val mainWindow: ChatMainWindowFragment
) : (Any?) -> Unit {

    override fun invoke(config: Any?) {
        // A null config is allowed and leads to the chat branch; a non-null value of another type
        // makes the cast throw.
        val appConfigs = config as AppConfigs?
        val templateType = appConfigs?.chatWindow?.templateType

        // Only the exact value "chat_v2" is tracked as itself; null or any other template type is
        // tracked as "chat".
        if (templateType == "chat_v2") {
            ChatEventTracker.trackEventWithDetails(templateType)
        } else {
            ChatEventTracker.trackEventWithDetails("chat")
        }

        val inputSnippetType = appConfigs?.chatWindow?.inputSnippetType
        // Only the exact string "ticketing" selects the ticket input; null or any other value
        // selects the chat input.
        val isTicketInput = inputSnippetType == "ticketing"

        if (isTicketInput) {
            ChatEventTracker.trackEventWithDetails(
                "TICKETING_TYPE_INPUT_SNIPPET",
                mainWindow.chatId
            )
            mainWindow.inputSnippet = mainWindow.ticketInputSnippet
            mainWindow.viewModel?.customReplyBox?.value = null
            mainWindow.ticketInputSnippet.visibility = View.VISIBLE
            mainWindow.chatInputSnippet.visibility = View.GONE
            mainWindow.ticketInputSnippet.apply {
                // Icons are added in a fixed order: camera, library, audio, location, contact,
                // PDF. Each one appears only if its config passes the check. For example, if only
                // the camera has media types and audio is enabled, the list is [CAMERA, AUDIO]. If
                // no check passes, the list is empty.
                setAllowedAttachmentIcons(
                    ArrayList<AttachmentIconData>().apply {
                        if (ChatSdkConfig.cameraButton?.mediaTypes?.isNotEmpty() == true) {
                            add(AttachmentIconFactory.createAttachmentOption(AttachmentType.CAMERA))
                        }
                        if (ChatSdkConfig.libraryButton?.mediaTypes?.isNotEmpty() == true) {
                            add(AttachmentIconFactory.createAttachmentOption(AttachmentType.LIBRARY))
                        }
                        if (ChatSdkConfig.audioAction?.enabled == true) {
                            add(AttachmentIconFactory.createAttachmentOption(AttachmentType.AUDIO))
                        }
                        if (ChatSdkConfig.locationConfig?.enabled == true) {
                            add(AttachmentIconFactory.createAttachmentOption(AttachmentType.LOCATION))
                        }
                        if (ChatSdkConfig.contactButton?.enabled == true) {
                            add(AttachmentIconFactory.createAttachmentOption(AttachmentType.CONTACT))
                        }
                        if (ChatSdkConfig.permissionConfig?.enabled == true) {
                            add(AttachmentIconFactory.createAttachmentOption(AttachmentType.PDF))
                        }
                    }
                )
            }
            // Attachments start disabled on the ticket snippet even when icons were just set.
            mainWindow.ticketInputSnippet.setAttachmentEnabled(false)
        } else {
            ChatEventTracker.trackEventWithDetails(
                "CHAT_TYPE_INPUT_SNIPPET",
                mainWindow.chatId
            )
            mainWindow.inputSnippet = mainWindow.chatInputSnippet
            // The custom reply box is cleared in both branches, so no value from before the switch
            // stays in it.
            mainWindow.viewModel?.customReplyBox?.value = null
            mainWindow.chatInputSnippet.visibility = View.VISIBLE
            mainWindow.ticketInputSnippet.visibility = View.GONE
        }
    }
}
