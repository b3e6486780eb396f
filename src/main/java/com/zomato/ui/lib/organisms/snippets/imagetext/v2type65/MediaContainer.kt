/*
 * Holds the media block of the type 65 snippet parsed from JSON: a main image, a gradient flag, a
 * bottom tag container, and tags and images placed at the corners. Field names differ from the
 * JSON keys, so match fields by their SerializedName values when editing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import java.io.Serializable

/**
 * shouldHideGradient is a nullable Boolean, so an absent key gives null rather than false; the
 * JSON key tag fills bottomTag, which is separate from bottom_left_tag.
 */
data class MediaContainer(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("hide_gradient")
    @Expose
    val shouldHideGradient: Boolean? = null,

    @SerializedName("bottom_leading_tags")
    @Expose
    val imageTagBottomContainer: ImageTagBottomContainer? = null,

    @SerializedName("bottom_left_tag")
    @Expose
    val bottomLeftTag: TagSnippetData? = null,

    @SerializedName("top_leading_tag")
    @Expose
    val topLeadingTag: TagSnippetData? = null,

    @SerializedName("top_trailing_tag")
    @Expose
    val topTrailingTag: TagSnippetData? = null,

    @SerializedName("bottom_trailing_tag")
    @Expose
    val bottomTrailingTag: TagSnippetData? = null,

    @SerializedName("tag")
    @Expose
    val bottomTag: TagSnippetData? = null,

    @SerializedName("bottom_left_image")
    @Expose
    val bottomLeftImage: ImageData? = null,

    @SerializedName("top_trailing_image")
    @Expose
    val topTrailingImage: ImageData? = null
) : Serializable {

    /** [imageTagBottomContainer] under the name the type 65 view reads it by. */
    val bottomContainer: ImageTagBottomContainer?
        get() = imageTagBottomContainer
}
