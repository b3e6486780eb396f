/*
 * Holds the JSON-mapped content of a crystal v2 type 3 snippet: left title, image, title, subtitle
 * with an optional tag, right title and bottom button. Gson fills the fields by their serialized
 * keys. As a snippet base, item and animatable type, it can be placed in recycler lists.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every field defaults to null, so a missing key leaves it null, and the view handles each null
 * case in setData. The subtitle reads the subtitle1 key.
 */
data class CrystalSnippetDataType3(
    @Expose
    @SerializedName("left_title")
    val leftTitle: TextData2? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData2? = null,
    @Expose
    @SerializedName("title")
    val title: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData2? = null,
    @Expose
    @SerializedName("subtitle1_tag")
    val subtitleTag: TagSnippetData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData2? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
) : BaseSnippetData(), SnippetItem, AnimatableItem
