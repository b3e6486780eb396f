/*
 * Describes a header snippet with a title, subtitle, image, tap action and right button. Gson
 * parses it from JSON, and it is marked Serializable so it can go through Java serialization.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * The subtitle property reads the key subtitle1. Java serialization of an instance succeeds only
 * if every non-null field value is itself Serializable; otherwise it throws
 * NotSerializableException.
 */
data class SnippetHeaderType2Data(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData2? = null,
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
) : BaseSnippetData(), SnippetItem, AnimatableItem, Serializable
