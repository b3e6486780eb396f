/*
 * Holds the display data for one journey message bubble in a chat list. Its constructor properties
 * fill in the CarouselBubbleData and BuilderContent members, and it adds its own fields: type,
 * pageId, journeyId, journeyVariableId and headerData. equals, hashCode and toString each cover
 * every constructor property in declaration order. equals never calls super.equals. Several
 * properties are var, and the three setters at the end change textColor, isDeleted and isSeen
 * after the object is built.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Only duration2, isSelected, isDisabled, isExpanded, messageId, ownerData and timestamp must be
 * passed. Every other property defaults to null.
 */
class JourneyMessageBubbleData(
    override val actionList: ReplyData? = null,
    override val items: List<ZiaLabelText>? = null,
    override val buttons: List<ButtonData>? = null,
    override val footer2: ZiaInteractiveChildOptions? = null,
    override val duration2: Long,
    val type: String? = null,
    override var interactionHelper: DeliveryStatus? = null,
    override val isHighlighted: Boolean? = null,
    override val footer: ZiaBaseMetaData? = null,
    override var icon: IconData? = null,
    override var snippetConfig: BaseReactionData? = null,
    override var alert: AlertData? = null,
    override var clickAction: BubbleBottomContainerData? = null,
    override var borderColor: ColorData? = null,
    override val backgroundColor: ColorData? = null,
    override var textColor: ColorData? = null,
    override val isSelected: Boolean,
    override val isDisabled: Boolean,
    override val isExpanded: Boolean,
    override val subtitle: TextData2? = null,
    override val messageId: String,
    override var senderId: String? = null,
    override val ownerData: OwnerData,
    override var messageText: TextData2? = null,
    override var timestamp: Long,
    override var isPinned: Boolean? = null,
    override var isDeleted: Boolean? = null,
    override var isSeen: Boolean? = null,
    override val layoutConfig: LayoutConfigData? = null,
    override val bubbleConfig: BaseChatSnippetBubbleConfig? = null,
    val pageId: String? = null,
    val journeyId: String? = null,
    val journeyVariableId: String? = null,
    override val title: String? = null,
    val headerData: SnippetItem? = null
) : BuilderContent(), CarouselBubbleData {

    // Equality is by value. Two bubbles are equal only when every constructor property matches
    // under ==, and a null matches only another null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is not open, so only JourneyMessageBubbleData instances get past this check.
        // Any other CarouselBubbleData or BuilderContent returns false even when its shared fields
        // match.
        if (other !is JourneyMessageBubbleData) return false

        if (actionList != other.actionList) return false
        if (items != other.items) return false
        if (buttons != other.buttons) return false
        if (footer2 != other.footer2) return false
        if (duration2 != other.duration2) return false
        if (type != other.type) return false
        if (interactionHelper != other.interactionHelper) return false
        if (isHighlighted != other.isHighlighted) return false
        if (footer != other.footer) return false
        if (icon != other.icon) return false
        if (snippetConfig != other.snippetConfig) return false
        if (alert != other.alert) return false
        if (clickAction != other.clickAction) return false
        if (borderColor != other.borderColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (isSelected != other.isSelected) return false
        if (isDisabled != other.isDisabled) return false
        if (isExpanded != other.isExpanded) return false
        if (subtitle != other.subtitle) return false
        if (messageId != other.messageId) return false
        if (senderId != other.senderId) return false
        if (ownerData != other.ownerData) return false
        if (messageText != other.messageText) return false
        if (timestamp != other.timestamp) return false
        if (isPinned != other.isPinned) return false
        if (isDeleted != other.isDeleted) return false
        if (isSeen != other.isSeen) return false
        if (layoutConfig != other.layoutConfig) return false
        if (bubbleConfig != other.bubbleConfig) return false
        if (pageId != other.pageId) return false
        if (journeyId != other.journeyId) return false
        if (journeyVariableId != other.journeyVariableId) return false
        if (title != other.title) return false
        if (headerData != other.headerData) return false

        return true
    }

    // The hash is built with the usual 31-multiplier fold over the same properties equals
    // compares, so equal objects always give equal hashes. A null property adds 0. For example, if
    // actionList is null and items hashes to 5, the result is 0 after the first step, 31*0+5 = 5
    // after the second, and 155 after a null buttons.
    override fun hashCode(): Int {
        var result = actionList?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (buttons?.hashCode() ?: 0)
        result = 31 * result + (footer2?.hashCode() ?: 0)
        // duration2 and timestamp are non-null Longs, so their hashes are taken directly with no
        // null fallback. Long.hashCode folds the high and low 32 bits together.
        result = 31 * result + duration2.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (interactionHelper?.hashCode() ?: 0)
        result = 31 * result + (isHighlighted?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (snippetConfig?.hashCode() ?: 0)
        result = 31 * result + (alert?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag always changes the
        // result.
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isDisabled.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + messageId.hashCode()
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + ownerData.hashCode()
        result = 31 * result + (messageText?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (isPinned?.hashCode() ?: 0)
        result = 31 * result + (isDeleted?.hashCode() ?: 0)
        result = 31 * result + (isSeen?.hashCode() ?: 0)
        result = 31 * result + (layoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bubbleConfig?.hashCode() ?: 0)
        result = 31 * result + (pageId?.hashCode() ?: 0)
        result = 31 * result + (journeyId?.hashCode() ?: 0)
        result = 31 * result + (journeyVariableId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (headerData?.hashCode() ?: 0)
        return result
    }

    // The labels printed here are not the property names. duration2 prints as ttl, title as
    // messageSessionId, and footer2 as interactiveChildOptions. Match a logged label to its
    // property by its position in this string.
    override fun toString(): String {
        return "JourneyMessageBubbleData(replyData=$actionList, " +
                "topLevelMessages=$items, buttonsData=$buttons, " +
                "interactiveChildOptions=$footer2, " +
                "ttl=$duration2, type=$type, deliveryStatus=$interactionHelper, " +
                "isExpired=$isHighlighted, ziaBaseMetaData=$footer, " +
                "bubbleLeftIcon=$icon, bubbleReactionIcon=$snippetConfig, " +
                "bubbleLeftIconPopUp=$alert, " +
                "bottomContainerData=$clickAction, bubbleColor=$borderColor, " +
                "strokeColor=$backgroundColor, deliveryStatusColor=$textColor, " +
                "shouldShowTimestamp=$isSelected, shouldShowReadStatus=$isDisabled, " +
                "shouldShowHeader=$isExpanded, subtitle=$subtitle, messageId=$messageId, " +
                "internalMessageId=$senderId, owner=$ownerData, timeData=$messageText, " +
                "timestamp=$timestamp, isLastMessageInCollection=$isPinned, " +
                "isLastMessageInWindow=$isDeleted, hasPrimaryUserRead=$isSeen, " +
                "interactiveOptionsLayoutConfig=$layoutConfig, " +
                "baseChatSnippetBubbleConfig=$bubbleConfig, pageId=$pageId, " +
                "journeyId=$journeyId, " +
                "journeyVariableId=$journeyVariableId, messageSessionId=$title, " +
                "headerData=$headerData" +
                ")"
    }


    // The same pairing as the other bubbles: the background setter writes the color textColor
    // reads, flagging writes isDeleted and starring writes the seen flag.
    override fun setBackgroundColor(color: ColorData?) {
        // backgroundColor is a val and keeps its constructor value. Only textColor changes here.
        // textColor takes part in equals and hashCode, so calling this setter changes the object's
        // hash. A bubble already used as a hash key or set entry then no longer matches its stored
        // hash.
        textColor = color
    }

    override fun setFlagged(shouldSetFlag: Boolean?) {
        // isDeleted is part of equals and hashCode, so this setter can change both the object's
        // equality and its hash.
        isDeleted = shouldSetFlag
    }

    override fun setStarred(shouldStar: Boolean?) {
        // Passing null is allowed and clears isSeen. isSeen then counts as 0 in hashCode and
        // equals only another null isSeen.
        isSeen = shouldStar
    }
}
