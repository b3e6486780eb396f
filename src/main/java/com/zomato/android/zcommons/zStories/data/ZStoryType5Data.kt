/*
 * Describes one story page that Gson parses: its id, background image, text containers, bottom
 * button, top image, duration and index-tracking action. It extends BaseTrackingData and
 * implements Serializable. Its hand-written equals, hashCode and toString cover only the seven
 * fields declared in this class.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * storyId and duration are private, so code outside this class cannot read them through these
 * properties. They still take part in equals, hashCode and toString.
 */
class ZStoryType5Data(
    @SerializedName("id")
    @Expose
    private val storyId: String? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("text_container")
    @Expose
    val textContainers: List<TextContainerData>? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,
    @SerializedName("duration")
    @Expose
    private val duration: Long? = null,
    @SerializedName("index_tracking")
    @Expose
    val indexTrackingData: ActionItemData? = null
) : BaseTrackingData(), Serializable {
    /**
     * super.equals is never called, so any state inherited from BaseTrackingData has no effect on
     * equality or on the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoryType5Data) return false

        if (storyId != other.storyId) return false
        if (bgImage != other.bgImage) return false
        if (textContainers != other.textContainers) return false
        if (bottomButton != other.bottomButton) return false
        if (topImage != other.topImage) return false
        if (duration != other.duration) return false
        if (indexTrackingData != other.indexTrackingData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storyId?.hashCode() ?: 0
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (textContainers?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (indexTrackingData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label printed here is id, the JSON key, rather than the property name storyId.
        return "ZStoryType5Data(" +
            "id=$storyId" +
            ", bgImage=$bgImage" +
            ", textContainers=$textContainers" +
            ", bottomButton=$bottomButton" +
            ", topImage=$topImage" +
            ", duration=$duration" +
            ", indexTrackingData=$indexTrackingData" +
            ")"
    }
}
