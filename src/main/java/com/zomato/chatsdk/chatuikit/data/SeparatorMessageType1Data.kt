package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

data class SeparatorMessageType1Data constructor(
  val message: TextData2,
  val backgroundColor: ColorData? = null,
  val strokeColor: ColorData? = null,
  override val messageId: String,
  var internalMessageId: String?,
  val owner: OwnerData2,
  override var timestamp: Long,
  var isLastMessageInCollection: Boolean? = true,
  var isLastMessageInWindow: Boolean? = null,
  val hasPrimaryUserRead: Boolean?,
  val timeData: TextData2? = null,
  override var bottomRadius: Float? = null,
  override var topRadius: Float? = null
) : ChatMessage, Measurable {
  override val ownerData: OwnerData2?
    get() = owner

  /**
   * The sender id is stored in internalMessageId, so setting the sender overwrites that id.
   */
  override fun getSenderId(): String? = internalMessageId

  override fun setSenderId(senderId: String?) {
    internalMessageId = senderId
  }

  /**
   * The seen flag is stored in isLastMessageInCollection, replacing its default of true.
   */
  override fun setSeen(seen: Boolean?) {
    isLastMessageInCollection = seen
  }

  /**
   * The flagged flag is stored in isLastMessageInWindow.
   */
  override fun setFlagged(flagged: Boolean?) {
    this.isLastMessageInWindow = flagged
  }

  /**
   * Ordering is by timestamp alone, through the shared comparator, so separators sort among other
   * messages by time.
   */
  override fun compareTo(other: ChatMessage): Int {
    return ChatMessageComparator.compareByTimestamp(this, other)
  }
}
