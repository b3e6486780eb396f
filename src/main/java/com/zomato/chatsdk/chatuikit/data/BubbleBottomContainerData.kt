/*
 * Wraps an optional button shown under a chat bubble, serializable alongside the bubble.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class BubbleBottomContainerData(
    val buttonData: ButtonData?
) : Serializable
