/*
 * Groups eight nullable ColorData values that color the message input box: placeholder, text, two
 * backgrounds, three icons and the cursor. Unlike most responses here, its keys are camelCase and
 * match the property names.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if ColorData is itself Serializable whenever any
 * field here is non-null.
 */
data class MessageInputBoxColor(
    @SerializedName("placeHolderColor")
    @Expose
    val placeHolderColor: ColorData?,
    @SerializedName("textColor")
    @Expose
    val textColor: ColorData?,
    @SerializedName("bgColor")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("inputBgColor")
    @Expose
    val inputBgColor: ColorData?,
    @SerializedName("leftIconColor")
    @Expose
    val leftIconColor: ColorData?,
    @SerializedName("rightIconColor")
    @Expose
    val rightIconColor: ColorData?,
    @Expose
    @SerializedName("previewIconColor")
    val previewIconColor: ColorData?,
    @SerializedName("cursorColor")
    @Expose
    val cursorColor: ColorData?
) : Serializable
