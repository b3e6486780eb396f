/*
 * Serializable wrapper around a possibly null list of reaction icons.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class BaseReactionData(
    val reactionIcons: List<IconData>?,
) : Serializable
