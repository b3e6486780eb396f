/*
 * Gson model for the type 9 info rail snippet, read by InfoRailType9View. Each field is filled
 * from the JSON key named in its SerializedName annotation. Every field is nullable; all but
 * backgroundGradient also default to null.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2 as ZImageDataType1
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class InfoRailType9Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("bottom_title")
    @Expose
    val bottomTitle: TextData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("image")
    @Expose
    val image: ZImageDataType1? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bg_gradient")
    @Expose
    val backgroundGradient: GradientColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null
) : SnippetItem, AnimatableItem
