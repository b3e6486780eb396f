/*
 * Gson model for one type 68 image-text snippet: an optional left image, title, subtitle, nested
 * BottomContainerData and background color. V3ImageTextSnippetView.setData reads these fields, and
 * the renderer in this package binds each model to a new instance of that view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Only bgColor is a var, as the BackgroundColorProvider override, so it can be reassigned after
 * parsing while the other fields stay fixed.
 */
data class V3ImageTextSnippetDataType68(

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
): BaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider
