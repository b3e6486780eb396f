package com.zomato.chatsdk.utils.media

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

/**
 * The form attachment picker's listener: a refused camera permission only ends that attachment
 * attempt, so it is recorded and the form stays as it is.
 */
class FormAttachmentRouter : ChatMediaPicker.ChatMediaInteraction {
    override fun onPermissionDenied() {
        ChatEventTracker.trackEventWithDetails(eventName = "FORM_ATTACHMENT_PERMISSION_DENIED")
    }
}
