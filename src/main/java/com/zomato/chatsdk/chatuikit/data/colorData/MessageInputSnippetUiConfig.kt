/*
 * Optional settings for a message input snippet: character limit, whether to show a count, input
 * line bounds and a bottom text.
 */
package com.zomato.chatsdk.chatuikit.data.colorData

import com.zomato.ui.atomiclib.data.text.TextData3
import java.io.Serializable

data class MessageInputSnippetUiConfig(
    val chatLimit: Int?,
    val shouldShowCharCount: Boolean?,
    val maxInputLines: Int?,
    val minInputLines: Int?,
    val bottomText: TextData3?,
): Serializable
