/*
 * Holds the Gson-mapped content of one type-71 image-text snippet: title, two subtitles, image,
 * tag, background image, a card-level click action and a bottom container with its own title and
 * button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

import java.io.Serializable

/**
 * Every field is nullable with a null default, so a missing JSON key leaves it null.
 * SerializedName maps keys such as bottom_container and bg_image to these names. The override
 * fields satisfy the provider interfaces, and Serializable lets the object go through Java
 * serialization.
 */
class V2ImageTextSnippetDataType71(
        @SerializedName("title") @Expose override val titleData: TextData2? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData2? = null,
        @SerializedName("image") @Expose override val imageData: ImageData2? = null,
        @SerializedName("tag") @Expose override val tagData: TagSnippetData? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: V2Type71BottomContainer? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("bg_image") @Expose val bgImage: ImageData2? = null

): Serializable, SnippetItem, AnimatableItem, TitleProvider, SubtitleProvider, ImageDataProvider, TagDataProvider
