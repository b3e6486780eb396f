/*
 * Gson-mapped data for the type-36 image-text snippet: a right-side title, image and background
 * colour, all nullable and defaulting to null. Its constructor properties override the title,
 * image and background-colour provider interfaces directly, so shared code can read these values
 * through those interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type36

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * bgColor is a var, unlike the other two fields, so it can be reassigned after parsing.
 */
class V3ImageTextSnippetDataType36(
    @Expose
    @SerializedName("right_title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("right_image")
    override val imageData: ImageData2? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    ) : BaseSnippetData(),
    AnimatableItem,
    BackgroundColorProvider,
    ImageDataProvider,
    TitleProvider,
    SnippetItem
