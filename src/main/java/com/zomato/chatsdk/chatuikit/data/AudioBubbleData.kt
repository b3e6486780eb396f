/*
 * Holds everything needed to draw one audio message bubble in a chat: media metadata, local path,
 * caption, colors, reply and reaction data, sender, time and delivery state. Many properties are
 * var, so the same instance can be updated in place as download, delivery or read state changes,
 * while setLoading only ever forces the expanded flag. The hand-written equals, hashCode and
 * toString each cover all 34 constructor properties, so two bubbles are equal only when every
 * value matches. Because mutable fields feed the hash, changing one after the instance is put in a
 * hashed set or map leaves it filed under a stale hash.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Nullable parameters without defaults, such as replyData, controlsColorData and strokeColor, must
 * still be passed explicitly; the defaults show the timestamp and read status, hide the header and
 * start with isDownloading false.
 */
class AudioBubbleData(
    override val audioMetaData: MediaMetaData?,
    override var path: String,
    override val text: TextData2,
    override val linkColor: ColorData?,
    override var isExpanded: Boolean,
    override val leftIcon: IconData? = null,
    final override var bubbleReactionIcon: BaseReactionData? = null,
    override val replyData: ReplyData?,
    final override var deliveryStatus: DeliveryStatus2? = null,
    final override var deliveryStatusColor: ColorData? = null,
    override var hasPrimaryUserRead: Boolean?,
    override val isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    final override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timeData: TextData2?,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bottomContainerData: BubbleBottomContainerData? = null,
    override var bubbleColor: ColorData? = null,
    override var key: String? = null,
    override var isDownloading: Boolean = false,
    override val controlsColorData: ColorData?,
    override val strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean = true,
    override val shouldShowReadStatus: Boolean = true,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData2? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null,
) : AudioBubbleState, MutableBubbleData {

    // Always marks the bubble as expanded, whatever the argument is
    override fun setLoading(loading: Boolean) {
        // Since isExpanded takes part in equals and hashCode, even setLoading(false) can make this
        // instance unequal to a copy taken before the call.
        isExpanded = true
    }

    // Checks identity first, then type, then compares properties one by one in declaration order
    // and returns false on the first mismatch. Each comparison uses Kotlin's ==, so two nulls
    // match and a null never matches a value; nested objects are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Kotlin classes are final unless declared open, so this check admits only AudioBubbleData
        // itself, which keeps equals symmetric.
        if (other !is AudioBubbleData) {
            return false
        }

        if (audioMetaData != other.audioMetaData) {
            return false
        }
        if (path != other.path) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (linkColor != other.linkColor) {
            return false
        }
        if (isExpanded != other.isExpanded) {
            return false
        }
        if (leftIcon != other.leftIcon) {
            return false
        }
        if (bubbleReactionIcon != other.bubbleReactionIcon) {
            return false
        }
        if (replyData != other.replyData) {
            return false
        }
        if (deliveryStatus != other.deliveryStatus) {
            return false
        }
        if (deliveryStatusColor != other.deliveryStatusColor) {
            return false
        }
        if (hasPrimaryUserRead != other.hasPrimaryUserRead) {
            return false
        }
        if (isExpired != other.isExpired) {
            return false
        }
        if (ziaBaseMetaData != other.ziaBaseMetaData) {
            return false
        }
        if (messageId != other.messageId) {
            return false
        }
        if (internalMessageId != other.internalMessageId) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        if (timeData != other.timeData) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }
        if (isLastMessageInCollection != other.isLastMessageInCollection) {
            return false
        }
        if (isLastMessageInWindow != other.isLastMessageInWindow) {
            return false
        }
        if (bubbleLeftIcon != other.bubbleLeftIcon) {
            return false
        }
        if (bubbleLeftIconPopUp != other.bubbleLeftIconPopUp) {
            return false
        }
        if (bottomContainerData != other.bottomContainerData) {
            return false
        }
        if (bubbleColor != other.bubbleColor) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (isDownloading != other.isDownloading) {
            return false
        }
        // These single-line checks behave exactly like the block form above; any property added to
        // the constructor needs a check here and a matching term in hashCode.
        if (controlsColorData != other.controlsColorData) return false
        if (strokeColor != other.strokeColor) return false
        if (shouldShowTimestamp != other.shouldShowTimestamp) return false
        if (shouldShowReadStatus != other.shouldShowReadStatus) return false
        if (shouldShowHeader != other.shouldShowHeader) return false
        if (subtitle != other.subtitle) return false
        if (baseChatSnippetBubbleConfig != other.baseChatSnippetBubbleConfig) return false
        if (messageSessionId != other.messageSessionId) return false
        return true
    }

    // Prints every property by name, relying on each nested object's own toString, so the output
    // can be long for bubbles that carry reply data or metadata.
    override fun toString(): String {
        return "AudioBubbleData(audioMetaData=$audioMetaData, path=$path, text=$text, linkColor=$linkColor, " +
            "isExpanded=$isExpanded, leftIcon=$leftIcon, bubbleReactionIcon=$bubbleReactionIcon, " +
            "replyData=$replyData, deliveryStatus=$deliveryStatus, deliveryStatusColor=$deliveryStatusColor, " +
            "hasPrimaryUserRead=$hasPrimaryUserRead, isExpired=$isExpired, ziaBaseMetaData=$ziaBaseMetaData, " +
            "messageId=$messageId, internalMessageId=$internalMessageId, owner=$owner, timeData=$timeData, " +
            "timestamp=$timestamp, isLastMessageInCollection=$isLastMessageInCollection, " +
            "isLastMessageInWindow=$isLastMessageInWindow, bubbleLeftIcon=$bubbleLeftIcon, " +
            "bubbleLeftIconPopUp=$bubbleLeftIconPopUp, bottomContainerData=$bottomContainerData, " +
            "bubbleColor=$bubbleColor, key=$key, isDownloading=$isDownloading, " +
            "controlsColorData=$controlsColorData, strokeColor=$strokeColor, " +
            "shouldShowTimestamp=$shouldShowTimestamp, shouldShowReadStatus=$shouldShowReadStatus, " +
            "shouldShowHeader=$shouldShowHeader, subtitle=$subtitle, " +
            "baseChatSnippetBubbleConfig=$baseChatSnippetBubbleConfig, messageSessionId=$messageSessionId)"
    }

    // Folds the same 34 properties in the same order as equals, using result = 31 * result + h, so
    // objects that are equal get equal hashes. Int arithmetic wraps silently on overflow, which
    // does no harm to a hash. Example: if audioMetaData is null, result starts at 0, and after the
    // path step it is just path.hashCode().
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so this plain call and the
        // ?.hashCode() ?: 0 form below give the same value for null fields such as audioMetaData,
        // linkColor or timeData.
        var result = audioMetaData.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + linkColor.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + leftIcon.hashCode()
        result = 31 * result + (bubbleReactionIcon?.hashCode() ?: 0)
        result = 31 * result + replyData.hashCode()
        result = 31 * result + (deliveryStatus?.hashCode() ?: 0)
        result = 31 * result + (deliveryStatusColor?.hashCode() ?: 0)
        result = 31 * result + (hasPrimaryUserRead?.hashCode() ?: 0)
        result = 31 * result + (isExpired?.hashCode() ?: 0)
        result = 31 * result + (ziaBaseMetaData?.hashCode() ?: 0)
        result = 31 * result + messageId.hashCode()
        result = 31 * result + (internalMessageId?.hashCode() ?: 0)
        result = 31 * result + owner.hashCode()
        result = 31 * result + timeData.hashCode()
        // Long.hashCode folds the high and low 32 bits together with xor, so a timestamp of 5
        // contributes 5.
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (isLastMessageInCollection?.hashCode() ?: 0)
        result = 31 * result + (isLastMessageInWindow?.hashCode() ?: 0)
        result = 31 * result + (bubbleLeftIcon?.hashCode() ?: 0)
        result = 31 * result + (bubbleLeftIconPopUp?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerData?.hashCode() ?: 0)
        result = 31 * result + (bubbleColor?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + isDownloading.hashCode()
        result = 31 * result + controlsColorData.hashCode()
        result = 31 * result + strokeColor.hashCode()
        result = 31 * result + shouldShowTimestamp.hashCode()
        result = 31 * result + shouldShowReadStatus.hashCode()
        result = 31 * result + shouldShowHeader.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (baseChatSnippetBubbleConfig?.hashCode() ?: 0)
        result = 31 * result + (messageSessionId?.hashCode() ?: 0)
        return result
    }
}
