/*
 * Defines a snippet's data, parsed by Gson from JSON: header image, title, subtitle, a middle box
 * of rows, two bottom tags, a gradient background and a click action. Title, subtitle and click
 * action override interface properties, and the corner radius is exposed through IntegerProvider,
 * so shared snippet code can read them without knowing this class.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * Every constructor parameter defaults to null, so any part may be missing and each consumer must
 * handle null.
 */
data class MultilineTextSnippetDataType10(

    @SerializedName("header_top_image")
    @Expose
    val headerTopImage: ImageData2? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,

    @SerializedName("middle_container")
    @Expose
    val middleContainer: MiddleContainer? = null,

    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagSnippetData? = null,

    @SerializedName("bottom_tag2")
    @Expose
    val bottomTag2: TagSnippetData? = null,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,


    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

) : BaseSnippetData(), SnippetItem, AnimatableItem, IntegerProvider, BorderHolder, TitleSubtitleData {
    /**
     * Returns this snippet's own cornerRadius, which is separate from middleContainer's radius;
     * both are vars, so the value is whatever was last set.
     */
    override fun getInteger(): Int? {
        return cornerRadius
    }
}
