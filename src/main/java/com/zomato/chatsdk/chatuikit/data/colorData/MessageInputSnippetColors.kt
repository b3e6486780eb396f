/*
 * Holds the optional colors that style a message input snippet: text and placeholder, backgrounds,
 * icons, message bubbles and the reply preview.
 */
package com.zomato.chatsdk.chatuikit.data.colorData

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every field is nullable and has no default, so each must be passed, possibly as null.
 */
data class MessageInputSnippetColors(
    val placeholderColor: ColorData?,
    val textColor: ColorData?,
    val bgColor: ColorData?,
    val inputBgColor: ColorData?,
    val leftIconColor: ColorData?,
    val rightIconColor: ColorData?,
    val previewIconColor: ColorData?,
    val outgoingMessageColor: ColorData?,
    val incomingMessageColor: ColorData?,
    val replyCrossIconColor: ColorData?,
    val inputFieldThemeColor: ColorData?,
    val replyMessageOwnerColor: ColorData?,
    val replyMessageColor: ColorData?
): Serializable
