/*
 * Gson-mapped model for a type 28 image-text snippet: title, two subtitles, a background image, a
 * right container with optional progress, a bottom container and a click action. Every field is
 * nullable with a null default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * secondaryClickActions carries no Expose or SerializedName annotation. A Gson instance that
 * excludes fields without Expose therefore skips it, leaving the constructor default of null after
 * parsing.
 */
data class V3ImageTextSnippetDataType28(
   @Expose @SerializedName("title") override val titleData: TextData2? = null,
   @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
   @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData2? = null,
   @Expose @SerializedName("bg_image") val bgImageData: ImageData2? = null,
    @Expose @SerializedName("right_container") val rightContainer: V3Type28RightContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: V3Type28BottomContainer? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, SnippetItem, Subtitle2DataHolder, AnimatableItem
