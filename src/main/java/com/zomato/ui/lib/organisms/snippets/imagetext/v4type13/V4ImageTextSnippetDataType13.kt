/*
 * Gson model for an image-text snippet with a title, subtitle, main and bottom-left images, a
 * top-right tag, a background colour, a corner radius and a selected flag. Each property is bound
 * to a JSON key by @SerializedName and marked @Expose, and every property defaults to null, so
 * keys missing from the payload stay null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19

/**
 * Overrides id, clickAction and secondaryClickActions from InteractiveBaseSnippetData. The overlay
 * container reuses the type nested in V2ImageTextSnippetDataType19 and is private, so only this
 * class can read it. The corner radius is a plain Int with no unit given here.
 */
data class V4ImageTextSnippetDataType13(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("bottom_left_image")
    @Expose
    val bottomLeftImage: ImageData? = null,

    @SerializedName("top_right_tag")
    @Expose
    val topRightTag: TagSnippetData? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("overlay_container")
    @Expose
    private val overlayContainerData: V2ImageTextSnippetDataType19.OverlayContainerData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, Identifiable
