/*
 * Holds one Gson-mapped message entry: an icon URL, a tag, a type, a background colour, a message
 * value, a key-pair breakup and a click action. All of these are nullable and default to null, so
 * absent JSON keys stay null. Each property carries @Expose and a serialized name, and some names
 * differ from the property, such as messageTag for msgTag and modalValue for keyPairMessages.
 * equals, hashCode and toString are written by hand over the same seven fields, so all three must
 * change together when a field is added.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TextMessage(
    @SerializedName("leftIconUrl")
    @Expose
    val leftIconUrl: String? = null,
    @SerializedName("messageTag")
    @Expose
    val msgTag: String? = null,
    @SerializedName("messageType")
    @Expose
    val msgType: String? = null,
    @SerializedName("messageBgColour")
    @Expose
    val msgBgColor: String? = null,
    @SerializedName("value")
    @Expose
    val value: AppMessage? = null,
    @SerializedName("modalValue")
    @Expose
    val keyPairMessages: BreakupInfo? = null,
    @SerializedName("clickAction")
    @Expose
    val clickActionData: ClickActionData? = null
) {

    companion object {

        const val MSG_TAG_HEADER_TAG = "header_tag"
        const val MSG_TAG_COMPENSATION_TEXT = "compensation_text"
        const val MSG_TAG_ORDER_TOP = "order_top"
        const val MSG_TAG_ORDER_BOTTOM = "order_bottom"
        const val MSG_TAG_INTERACTION_TEXT = "order_status_details"
        const val MSG_TAG_ICE_CREAM_BAG = "ice_cream_bag"
        const val MSG_TAG_RETURN_OTP = "return_bag_otp"
        const val MSG_TAG_RUSH_MODE = "rush_mode"
        const val MSG_TAG_BILL_INFO_MSG = "bill_info_msg"
        const val MSG_TAG_COMPLAINT_TITLE = "cx_complaint_title"
        const val MSG_TAG_COMPLAINT_SUBTITLE = "cx_complaint_subtitle"
        const val MSG_TAG_COMPLAINT_VERIFIED = "cx_complaint_verified"
        const val MSG_TYPE_RIDER = "RIDER"
        const val MSG_TAG_KITCHEN_STAFF_TIP = "kitchen_staff_tip"
        const val MSG_TAG_KOT_INFO_MSG = "kot_info_msg"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final unless declared open, so this check admits only TextMessage
        // instances and keeps equality symmetric.
        if (other !is TextMessage) return false

        if (leftIconUrl != other.leftIconUrl) return false
        if (msgTag != other.msgTag) return false
        if (msgType != other.msgType) return false
        if (msgBgColor != other.msgBgColor) return false
        // Nested values compare through their own equals, so equality of value and keyPairMessages
        // depends on how AppMessage and BreakupInfo define it.
        if (value != other.value) return false
        if (keyPairMessages != other.keyPairMessages) return false
        if (clickActionData != other.clickActionData) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each step multiplies by 31 before adding, so with every
        // field null the result stays 0. The fields match those equals compares, so equal messages
        // hash alike.
        var result = leftIconUrl?.hashCode() ?: 0
        result = 31 * result + (msgTag?.hashCode() ?: 0)
        result = 31 * result + (msgType?.hashCode() ?: 0)
        result = 31 * result + (msgBgColor?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (keyPairMessages?.hashCode() ?: 0)
        result = 31 * result + (clickActionData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextMessage(leftIconUrl=$leftIconUrl, msgTag=$msgTag, msgType=$msgType, msgBgColor=$msgBgColor, value=$value, keyPairMessages=$keyPairMessages, clickActionData=$clickActionData)"
    }
}
