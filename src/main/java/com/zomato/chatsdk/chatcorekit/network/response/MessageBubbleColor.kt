/*
 * Gson-mapped colour scheme for a chat message bubble, with fifteen optional entries including the
 * nested reply-container and status-icon colour objects. The JSON keys are camelCase and match the
 * property names. equals, hashCode and toString each walk the same fifteen fields in declaration
 * order, so adding a field means updating all three to keep equal objects hashing alike.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Implements java.io.Serializable, so serialising an instance with Java serialization also needs
 * every non-null field object to be serialisable at runtime. That includes the nested
 * ReplyContainerColor and StatusIconColor values as well as each ColorData.
 */
class MessageBubbleColor(
    @SerializedName("bgColor") @Expose val bgColor: ColorData?,
    @SerializedName("borderColor") @Expose val borderColor: ColorData?,
    @SerializedName("usernameColor") @Expose val usernameColor: ColorData?,
    @SerializedName("timeLabelColor") @Expose val timeLabelColor: ColorData?,
    @SerializedName("textColor") @Expose val textColor: ColorData?,
    @SerializedName("linkAttributesColor") @Expose val linkAttributesColor: ColorData?,
    @SerializedName("unsupportedTextColor") @Expose val unsupportedTextColor: ColorData?,
    @SerializedName("mediaCaptionColor") @Expose val mediaCaptionColor: ColorData?,
    @SerializedName("controlsColor") @Expose val controlsColor: ColorData?,
    @SerializedName("loaderColor") @Expose val loaderColor: ColorData?,
    @SerializedName("verticalSeparatorColor") @Expose val verticalSeparatorColor: ColorData?,
    @SerializedName("replyIconColor") @Expose val replyIconColor: ColorData?,
    @SerializedName("replyContainer") @Expose val replyContainer: ReplyContainerColor?,
    @SerializedName("statusIconColor") @Expose val statusIconColor: StatusIconColor?,
    @SerializedName("resendIconColor") @Expose val resendIconColor: ColorData?,
) : Serializable {
    /**
     * Compares field by field using each field's own equals; a null field equals only another
     * null, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageBubbleColor) return false

        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (usernameColor != other.usernameColor) return false
        if (timeLabelColor != other.timeLabelColor) return false
        if (textColor != other.textColor) return false
        if (linkAttributesColor != other.linkAttributesColor) return false
        if (unsupportedTextColor != other.unsupportedTextColor) return false
        if (mediaCaptionColor != other.mediaCaptionColor) return false
        if (controlsColor != other.controlsColor) return false
        if (loaderColor != other.loaderColor) return false
        if (verticalSeparatorColor != other.verticalSeparatorColor) return false
        if (replyIconColor != other.replyIconColor) return false
        if (replyContainer != other.replyContainer) return false
        if (statusIconColor != other.statusIconColor) return false
        if (resendIconColor != other.resendIconColor) return false

        return true
    }

    override fun hashCode(): Int {
        // A null bgColor hashes to 0 through Kotlin's nullable hashCode, matching the ?: 0 steps
        // below.
        var result = bgColor.hashCode()
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping on
        // Int overflow. With only bgColor set, hashing to h, the result is h times 31 to the
        // fourteenth power, wrapped; with every field null it is 0.
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (usernameColor?.hashCode() ?: 0)
        result = 31 * result + (timeLabelColor?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (linkAttributesColor?.hashCode() ?: 0)
        result = 31 * result + (unsupportedTextColor?.hashCode() ?: 0)
        result = 31 * result + (mediaCaptionColor?.hashCode() ?: 0)
        result = 31 * result + (controlsColor?.hashCode() ?: 0)
        result = 31 * result + (loaderColor?.hashCode() ?: 0)
        result = 31 * result + (verticalSeparatorColor?.hashCode() ?: 0)
        result = 31 * result + (replyIconColor?.hashCode() ?: 0)
        result = 31 * result + (replyContainer?.hashCode() ?: 0)
        result = 31 * result + (statusIconColor?.hashCode() ?: 0)
        result = 31 * result + (resendIconColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all fifteen fields by property name in declaration order.
     */
    override fun toString(): String {
        return "MessageBubbleColor(bgColor=$bgColor, borderColor=$borderColor, usernameColor=$usernameColor, timeLabelColor=$timeLabelColor, textColor=$textColor, linkAttributesColor=$linkAttributesColor, unsupportedTextColor=$unsupportedTextColor, mediaCaptionColor=$mediaCaptionColor, controlsColor=$controlsColor, loaderColor=$loaderColor, verticalSeparatorColor=$verticalSeparatorColor, replyIconColor=$replyIconColor, replyContainer=$replyContainer, statusIconColor=$statusIconColor, resendIconColor=$resendIconColor)"
    }
}
