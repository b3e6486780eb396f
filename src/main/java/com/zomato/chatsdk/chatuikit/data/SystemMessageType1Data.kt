/*
 * Holds a system message's text with its link and background colours, plus the identity, owner,
 * timing and read fields required by TextMessageData.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * By default isLastMessageInCollection is true and isLastMessageInWindow and timeData are null.
 */
data class SystemMessageType1Data(
    val message: TextData,
    val linkColor: ColorData?,
    val backgroundColor: ColorData?,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = true,
    override var isLastMessageInWindow: Boolean? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var timeData: TextData? = null
) : TextMessageData
