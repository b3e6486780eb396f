package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppMessage(
  @Expose @SerializedName("message") val message: String? = null,
  @AppMessageType @Expose @SerializedName("type") val type: String? = null,
  @Expose @SerializedName("icon") val icon: String? = null,
  @AppMessageType @Expose @SerializedName("iconType") val iconType: String? = null,
  @Expose @SerializedName("iconUrl") val iconUrl: String? = null,
  @Expose @SerializedName("highlightText") val highlightText: String? = null,
  @Expose @SerializedName("highlightTextAction") val highlightTextAction: String? = null,
  @HighlightTextType @Expose @SerializedName("highlightTextType") val highlightTextType: String? = null,
) : Parcelable {

  /** The message text under the name the info rows read. */
  val text: String? get() = message

  /** This message with [message] as its text (see the companion's copyWithMessage). */
  fun copyWithMessage(message: String?): AppMessage = copyWithMessage(this, message)

  /** The text colour (hex) of a message shown as a coloured label; null when the payload has none. */
  @IgnoredOnParcel
  @Expose
  @SerializedName("color")
  var color: String? = null
    private set

  companion object {

    const val ACTION_REFRESH_TAP: String = "REFRESH_TAP"
    const val ACTION_GSTIN_STATUS_REFRESH: String = "GSTIN_STATUS_REFRESH"
    const val ACTION_ORDER_COMPENSATION: String = "ORDER_COMPENSATION"

    /**
     * Keeps every field of oldAppMessage except message, which is replaced even when the new value
     * is null.
     */
    fun copyWithMessage(oldAppMessage: AppMessage, message: String?): AppMessage {
      return AppMessage(
        message = message,
        type = oldAppMessage.type,
        icon = oldAppMessage.icon,
        iconType = oldAppMessage.iconType,
        iconUrl = oldAppMessage.iconUrl,
        highlightText = oldAppMessage.highlightText,
        highlightTextAction = oldAppMessage.highlightTextAction,
        highlightTextType = oldAppMessage.highlightTextType,
      ).also { it.color = oldAppMessage.color }
    }
  }
}
