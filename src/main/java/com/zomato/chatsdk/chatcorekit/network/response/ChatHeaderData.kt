/*
 * Describes a chat screen header: title, subtitle, profile image, a list of right-side icons,
 * corner radii and a tag, each bound to a JSON key for Gson. The radii and the tag implement the
 * Measurable and TagDataProvider interfaces, so UI code can read them through those types. equals,
 * hashCode and toString cover the seven constructor properties and give value semantics.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import java.io.Serializable

class ChatHeaderData(
    @SerializedName("title") @Expose val title: TextData2?,
    @SerializedName("subtitle") @Expose val subtitle: TextData2?,
    @SerializedName("image") @Expose val profileImage: ImageData2?,
    @SerializedName("right_icons") @Expose val rightIcons: List<ActionIcon2>?,
    @SerializedName("bottom_radius") @Expose override var bottomRadius: Float? = null,
    @SerializedName("top_radius") @Expose override var topRadius: Float? = null,
    @SerializedName("tag") @Expose override val tagData: TagSnippetData? = null
) : Serializable, Measurable, TagDataProvider {
    // The JSON key names, under which callers read these fields.
    val image: ImageData2? get() = profileImage
    val tag: TagSnippetData? get() = tagData


    /**
     * The image and tag aliases are not compared separately, because they read the same properties
     * that are already checked here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatHeaderData) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (profileImage != other.profileImage) return false
        if (rightIcons != other.rightIcons) return false
        if (bottomRadius != other.bottomRadius) return false
        if (topRadius != other.topRadius) return false
        if (tagData != other.tagData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (profileImage?.hashCode() ?: 0)
        // List equality goes element by element in order, so the same icons in a different order
        // give a different hash and unequal objects.
        result = 31 * result + (rightIcons?.hashCode() ?: 0)
        result = 31 * result + (bottomRadius?.hashCode() ?: 0)
        result = 31 * result + (topRadius?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatHeaderData(title=$title, subtitle=$subtitle, profileImage=$profileImage, rightIcons=$rightIcons, bottomRadius=$bottomRadius, topRadius=$topRadius, tagData=$tagData)"
    }
}
