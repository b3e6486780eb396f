/*
 * Groups colours for a photo picker: the selection colour, the colour of the chosen album title,
 * and nested colours for the message input box.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Gson fills each field from the camelCase key of the same name, and a missing key leaves null.
 */
data class PhotoPickerColor(@SerializedName("selectionColor")
                                 @Expose
                                 val selectionColor: ColorData?,
                                 @SerializedName("selectedAlbumTitleColor")
                                 @Expose
                                 val selectedAlbumTitleColor: ColorData?,
                                 @SerializedName("messageInputBox")
                                 @Expose
                                 val messageInputBox: MessageInputBoxColor?)
    : Serializable
