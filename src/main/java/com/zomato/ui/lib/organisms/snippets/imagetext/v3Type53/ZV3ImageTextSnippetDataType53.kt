/*
 * Holds the content of one type 53 image-text snippet as Gson reads it from JSON, and is rendered
 * by ZV3ImageTextType53View. Serializable lets a whole item travel inside a Bundle or Intent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * Every field defaults to null, so a missing JSON key leaves it null. cornerRadius is in dp; for
 * example, 8 becomes dpToPx(8) pixels in the view, and null falls back to the view's dimen_16
 * value. secondaryClickActions is the only field without a JSON key annotation.
 */
data class ZV3ImageTextSnippetDataType53(
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTag: TagSnippetData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), AnimatableItem, SnippetItem, TitleSubtitleData, Identifiable, Serializable
