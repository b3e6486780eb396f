/*
 * Carries the title, two subtitles and submit button of an audio attachment bottom sheet, as Gson
 * maps them from JSON. The constructor properties hold the parsed values under longer names, and
 * getter-only properties expose the same values under the JSON key names.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves that part of the sheet null.
 */
data class AudioBottomSheetData(@SerializedName("sheetTitle")
                                 @Expose
                                 val audioAttachmentTitle: TextData2?,
                                 @SerializedName("subtitle1")
                                 @Expose
                                 val audioAttachmentSubtitle1: TextData2?,
                                 @SerializedName("subtitle2")
                                 @Expose
                                 val audioAttachmentSubtitle2: TextData2?,
                                 @SerializedName("submitButton")
                                 @Expose
                                 val audioAttachmentSubmitButton: ButtonData?)
    : Serializable {
    // The JSON key names, under which callers read these fields.
    val sheetTitle: TextData2? get() = audioAttachmentTitle
    /**
     * These getters have no backing field, so Gson neither reads nor writes them, and the
     * generated equals, hashCode, toString and copy leave them out.
     */
    val subtitle1: TextData2? get() = audioAttachmentSubtitle1
    val subtitle2: TextData2? get() = audioAttachmentSubtitle2
    val submitButton: ButtonData? get() = audioAttachmentSubmitButton
}
