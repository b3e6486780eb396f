/*
 * A chat message holding styled text with optional background and stroke colours, an owner and a
 * timestamp. It backs the ChatMessage members with its own fields instead of separate storage, as
 * the mappings below show.
 */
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
  var hasPrimaryUserRead: Boolean?,
  var timeData: TextData2? = null,
  override var bottomRadius: Float? = null,
  override var topRadius: Float? = null
) : ChatMessage, Measurable {
  override val ownerData: OwnerData2?
    get() = owner

  /**
   * senderId reads and writes internalMessageId, so both names share one value.
   */
  override var senderId: String? get() = internalMessageId

    set(senderId) {
    internalMessageId = senderId
  }

  /**
   * Reading returns hasPrimaryUserRead, but assigning writes isLastMessageInCollection. A value
   * assigned here therefore shows up in isPinned, and isSeen itself changes only through
   * setStarred.
   */
  override var isSeen: Boolean? get() = hasPrimaryUserRead
    set(seen) {
    isLastMessageInCollection = seen
  }

  override fun setFlagged(flagged: Boolean?) {
    this.isLastMessageInWindow = flagged
  }

  /**
   * Messages are ordered by timestamp, using the shared ChatMessage comparator.
   */
  override fun compareTo(other: ChatMessage): Int {
    return ChatMessage.ChatMessageComparator.compareByTimestamp(this, other)
  }

  // The same pairing as the bubbles: messageText is the time label, starring writes the read
  // flag, and pinned/deleted read the collection/window flags that setSeen/setFlagged write.
  override var messageText: TextData2?
    get() = timeData
    set(value) {
      timeData = value
    }

  override fun setStarred(shouldStar: Boolean?) {
    hasPrimaryUserRead = shouldStar
  }

  /**
   * Because of the constructor default, isPinned reads true until isSeen is assigned or
   * isLastMessageInCollection is set directly.
   */
  override val isPinned: Boolean?
    get() = isLastMessageInCollection

  override val isDeleted: Boolean?
    get() = isLastMessageInWindow
}
