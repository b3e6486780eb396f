/*
 * Holds the JSON model for a section header with a title, subtitle, image, tap action, right-side
 * button and id. Gson fills it through the serialized keys. The overrides let code read the title,
 * subtitle, image and id through the shared interfaces the class implements.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves it null. The
 * subtitle is read from the key subtitle1, not subtitle, so the JSON must use that exact name.
 */
data class SectionHeaderType4Data(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
) : BaseSnippetData(), SnippetItem, AnimatableItem, TitleSubtitleData, ImageDataProvider,
    Identifiable
