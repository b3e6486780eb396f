/*
 * Holds the data for one type 82 image-text snippet as Gson parses it from JSON keys such as
 * "title", "bg_image", "right_tag" and "top_container", with every field optional and defaulting
 * to null. ZV3ImageTextSnippetView reads it in setData to fill its title, background image, right
 * tag, top container, gradient and corner radius, and its click listeners pass it to
 * ImageTextInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class ZV3ImageTextSnippetDataType82(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData2? = null,
    @SerializedName("right_tag")
    @Expose
    val rightTag: TagSnippetData? = null,
    @SerializedName(value = "top_container")
    @Expose
    val topContainer: TopContainer? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), TitleProvider, SnippetItem, Identifiable, AnimatableItem
