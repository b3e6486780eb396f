/*
 * Describes a chat dialog's contents: image, title, upload progress bar, positive and neutral
 * buttons, and an isBlocking flag that defaults to false.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.molecules.data.ChatProgressBarData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

/**
 * This is a plain class, not a data class, so two instances are equal only when they are the same
 * object.
 */
class ChatSDKDialogViewData(
        val image: ImageData2? = null,
        val title: TextData2? = null,
        val fileUploadProgressViewData: ChatProgressBarData? = null,
        val positiveAction: ButtonData? = null,
        val neutralAction: ButtonData? = null,
        val isBlocking: Boolean = false
) : Serializable
