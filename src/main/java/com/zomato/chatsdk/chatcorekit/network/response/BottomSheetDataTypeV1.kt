/*
 * Describes a bottom sheet as parsed from JSON: heading texts, action buttons, a type string, a
 * snippet list, a submit button and an optional image.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Some property names differ from their JSON keys: listData is read from snippet_list and
 * submitAction from submit_button. Renaming a property is harmless, but changing a SerializedName
 * breaks parsing.
 */
data class BottomSheetDataTypeV1(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("buttons") val buttons: List<ActionButton>?,
    @Expose @SerializedName("bottomSheetType") val bottomSheetType: String?,
    @Expose @SerializedName("snippet_list") val listData: List<SnippetResponseData>?,
    @Expose @SerializedName("submit_button") val submitAction: ButtonData?,
    @Expose @SerializedName("image") val image: ImageData? = null
) : Serializable
