/*
 * Holds the parsed content for a snippet with a title, subtitle, description and image, each read
 * from a JSON key through Gson annotations, and the type-20 view copies these fields into its
 * child views. Spacing and background colour are exposed through the implemented interfaces, and
 * both tracking hooks are switched off.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.video.NetworkVideoData

import java.io.Serializable

class ImageTextSnippetDataType20(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData2? = null,
    @SerializedName("description")
    @Expose
    val description: TextData2? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData2? = null,
    @SerializedName("media")
    @Expose
    private val video: NetworkVideoData? = null,
    var spacingConfiguration: Spacing? = null,
    override var bgColor: ColorData? = null,
    isSelected: Boolean = false,
): BaseSnippetData(),
    SnippetItem,
    SpacingWrapper,
    Serializable,
    BackgroundColorProvider {

    /**
     * Returns the mutable spacingConfiguration field, so spacing assigned after parsing is what
     * the spacing interface reports; null means no spacing was given.
     */
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }

    /**
     * This hook and the impression hook below return a constant true, so neither kind of tracking
     * runs for this snippet, whatever the parsed data holds.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    override fun disableImpressionTracking(): Boolean {
        return true
    }
}
