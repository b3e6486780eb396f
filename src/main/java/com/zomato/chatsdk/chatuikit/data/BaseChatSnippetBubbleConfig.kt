/*
 * Holds optional spacing and border settings for a chat snippet bubble; both default to null, so
 * callers may set either alone.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border

import java.io.Serializable

data class BaseChatSnippetBubbleConfig(
    val spacingConfigData: SpacingConfigData? = null,
    val border: Border? = null
) : Serializable
