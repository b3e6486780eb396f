/*
 * A serializable preview of a replied-to message: its internal id, sender and text, plus an
 * optional icon, thumbnail, background colour and vertical separator colour.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ReplyData(
    val internalMessageId: String,
    val sender: OwnerData2,
    val leftIcon: IconData?,
    val message: TextData2,
    val thumbImage: ImageData2?,
    val bgColor: ColorData?,
    val verticalSeparatorColor: ColorData?
) : Serializable
