package com.zomato.chatsdk.utils

import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils

/**
 * The chat's permission texts, read from the chat_sdk_permission_* strings each time they are
 * asked for, so they follow the current locale.
 */
object ChatSdkStrings {
    val audioForVideoPermissionMessage: String
        get() = AtomicLibUtils.getString2(R.string.chat_sdk_permission_audio_for_video_not_given_message)

    val storagePermissionRationale: String
        get() = AtomicLibUtils.getString2(R.string.chat_sdk_permission_storage_rationale)

    val permissionNeverAgainMessage: String
        get() = AtomicLibUtils.getString2(R.string.chat_sdk_permission_dialog_neveragain_message)

    val cameraPermissionRationale: String
        get() = AtomicLibUtils.getString2(R.string.chat_sdk_permission_camera_rationale)

    val audioPermissionRationale: String
        get() = AtomicLibUtils.getString2(R.string.chat_sdk_permission_audio_not_given_message)

    val storagePermissionPrompt: String
        get() = AtomicLibUtils.getString2(R.string.chat_sdk_permission_storage_message)
}
