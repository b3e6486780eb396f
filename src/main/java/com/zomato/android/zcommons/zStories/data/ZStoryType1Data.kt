/*
 * Holds one story page that Gson parses from JSON: its duration, background gradient, title,
 * image, two subtitles, footer and a list of bottom snippets. Four fields are private, and of
 * those only the bottom snippets reach callers, through a derived list of snippet items.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a payload missing any key still parses. The
 * bottomSnippetItems getter is recomputed on each access and returns an empty list when
 * bottom_items is absent. It drops any entry whose snippetData is null or is not a SnippetItem, so
 * three snippets with one unrecognised type yield two items.
 */
data class ZStoryType1Data(
    @Expose
    @SerializedName("duration")
    val duration: Long? = null,

    @Expose
    @SerializedName("id")
    private val id: String? = null,

    @Expose
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,

    @Expose
    @SerializedName("bg_image")
    private val bgImage: ImageData2? = null,

    @Expose
    @SerializedName("title")
    val title: TextData2? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData2? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData2? = null,

    @Expose
    @SerializedName("icon")
    private val icon: IconData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData2? = null,

    @Expose
    @SerializedName("bottom_items")
    private val bottomItems: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("footer")
    val footer: TextData2? = null
) : BaseTrackingData(), Serializable {
    /**
     * The story's bottom snippets as list items (each snippet's parsed data, in order).
     */
    val bottomSnippetItems: List<SnippetItem>
        get() = bottomItems?.mapNotNull { it.snippetData as? SnippetItem }.orEmpty()
}
