/*
 * Holds the audio attachment settings that Gson reads from a chat server response, and gives
 * callers read-only aliases under the JSON key names. Every field is nullable, so a missing key
 * leaves null instead of a default.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class AudioAttachmentConfig(
    @Expose
    @SerializedName("enabled")
    val isEnabled: Boolean?,
    @Expose
    @SerializedName("icon")
    val icon: IconData?,
    @Expose
    @SerializedName("iconName")
    val icon_name: TextData2?,
    @Expose
    @SerializedName("bottomSheetData")
    val bottomSheetData: AudioBottomSheetData?,
    @Expose
    @SerializedName("maxRecordTime")
    val maxRecordTime: Int?,
    @Expose
    @SerializedName("minRecordTime")
    val minRecordTime: Int?,
    @Expose
    @SerializedName("autoDownloadEnabled")
    val autoDownloadEnabled: Boolean?,
    @Expose
    @SerializedName("enableOneTapRecord")
    val shouldEnableOneTapRecord: Boolean?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val enabled: Boolean? get() = isEnabled
    /**
     * Like the other aliases, this is a computed property with no backing field, so Gson never
     * reads or writes it and it always mirrors icon_name, null included.
     */
    val iconName: TextData2? get() = icon_name

    // The JSON key name, under which callers read this flag.
    val enableOneTapRecord: Boolean? get() = shouldEnableOneTapRecord
}
