/*
 * Holds one selectable entry in the bottom sheet's items list: its id, text, image, selection and
 * enabled flags, and the action run on a tap.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * is_selected and enabled arrive as nullable Int values rather than booleans, so callers must
 * handle null as well as each number. isEnabled is the only var, so it can be changed in place
 * after parsing.
 */
data class DineUserItem(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("is_selected")
    @Expose
    val isSelected: Int? = null,
    @SerializedName("enabled")
    @Expose
    var isEnabled: Int? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable
