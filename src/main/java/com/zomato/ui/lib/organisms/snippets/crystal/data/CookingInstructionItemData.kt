/*
 * Describes one item row for cooking instructions: an item id, postback params, a left image,
 * title and subtitle texts, and a text field definition.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * Unlike the action classes, this class implements no interface and is not Serializable; every
 * field defaults to null, so absent JSON keys stay null.
 */
data class CookingInstructionItemData(@SerializedName("item_id") @Expose private val itemId: String? = null,
                                 @SerializedName("postback_params") @Expose private val postbackParams: String? = null,
                                 @SerializedName("left_image") @Expose private val leftImage: ImageData2? = null,
                                 @SerializedName("title") @Expose private val title: TextData2? = null,
                                 @SerializedName("subtitle1") @Expose private val subtitle1: TextData2? = null,
                                 @SerializedName("textfield") @Expose private val textFieldData: TextFieldData? = null)
