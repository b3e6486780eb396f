/*
 * Holds the header shown over a story collection: text, rating snippets, labels, a gradient, an
 * icon button, a click action and an image. Each is a nullable mutable field that Gson fills from
 * its JSON key. Part of this data is exposed through the R2Holder and ImageDataProvider contracts,
 * so shared UI code can read it without knowing this class.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.R2Holder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class ZStoriesTopContainer : BaseTrackingData(), R2Holder, ImageDataProvider, Serializable {
    /**
     * The container's ratings (rating_snippets).
     */
    val ratingData: List<RatingSnippetItemData>?
        get() = ratingSnippets

    @SerializedName("title")
    @Expose
    var title: TextData? = null
    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null
    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null
    @SerializedName("rating_snippets")
    @Expose
    var ratingSnippets : List<RatingSnippetItemData>? = null
    @SerializedName("bottom_left_label")
    @Expose
    var bottomLeftLabel : TextData? = null
    @SerializedName("bottom_right_label")
    @Expose
    var bottomRightLabel : TextData? = null
    @SerializedName("gradient")
    @Expose
    var gradient : GradientColorData? = null
    @SerializedName("right_icon_button")
    @Expose
    var rightIconButton : IconData? = null
    @SerializedName("click_action")
    @Expose
    var clickAction : ActionItemData? = null
    @SerializedName("image")
    @Expose
    var image : ImageData? = null

    /**
     * These getters read the backing field on each access, so later assignments to title or image
     * show through.
     */
    override val titleData get() = title

    override val imageData get() = image

    /**
     * The first subtitle answers as subtitleData, while the second is served by getR2Data, so
     * swapping the two fields changes what each contract returns.
     */
    override val subtitleData get() = subtitle1

    override fun getR2Data() = subtitle2
}
