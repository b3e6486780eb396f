/*
 * Describes an empty-state view: title, message, a center image given as a resource id
 * (centerImageRes) and as image data (centerImage), and center and bottom buttons.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

/**
 * Every field defaults to null, so a caller sets only what it shows.
 */
data class ChatSDKNoContentViewData(
        val title: TextData2? = null,
        val message: TextData2? = null,
        val centerImageRes: Int? = null,
        val centerButtonData: ButtonData? = null,
        val bottomButtonData: ButtonData? = null,
        val centerImage: ImageData2? = null,

        ) : Serializable
