package com.zomato.chatsdk.utils.media

import androidx.activity.result.ActivityResult

/**
 * Hands a camera launcher's result to the form's attachment handler (its camera path), for the
 * screens whose camera callback reports to an activity result handler.
 */
class CameraResultHandler(private val attachmentHandler: FormAttachmentHandler) {
    fun handleResult(result: ActivityResult) = attachmentHandler.onCameraResult(result)
}
