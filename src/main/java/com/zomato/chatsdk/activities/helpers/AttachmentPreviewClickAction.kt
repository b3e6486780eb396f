/*
 * Handles a tap on an attachment-preview icon. It first logs a CLICKED_ATTACHMENT_TYPE event with
 * the type and the source "previewAttachmentIcon". It then sends audio or text through the
 * fragment's listener, or opens one of the fragment's pickers. Any other type is only logged.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.curator.AudioSheetFactory

class AttachmentPreviewClickAction(private val attachmentType : AttachmentType, private val textMessage : String, private val replyData: ReplyData?) : (ChatMainWindowFragment) -> Unit {
    override fun invoke(fragment: ChatMainWindowFragment) {
        // The event is tracked before the branch, so it is logged even when the listener is null
        // or the type has no handler.
        ChatEventTracker.trackEventWithMap("CLICKED_ATTACHMENT_TYPE", mapOf("var1" to attachmentType.toString(),"source" to "previewAttachmentIcon"))
        when(attachmentType){
            // A fresh audio sheet is built on each tap, and the pending text and reply are passed
            // along with it.
            AttachmentType.AUDIO -> fragment.listener?.onAudioRecorded(AudioSheetFactory.buildAudioSheetData(),textMessage,replyData,null)
            AttachmentType.IMAGE -> fragment.launchMediaChooser()
            AttachmentType.MULTI_MEDIA_PICKER -> fragment.launchMultiMediaPicker()
            AttachmentType.TEXT -> fragment.listener?.onTextSubmitted(textMessage,replyData, null)
            else -> {}
        }
    }
}
