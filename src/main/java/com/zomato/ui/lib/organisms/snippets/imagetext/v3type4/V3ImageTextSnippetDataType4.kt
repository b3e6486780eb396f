/*
 * Holds the server-driven content of an image-text snippet: a title, a subtitle, a right-side
 * title and image, a background colour, a corner radius and a click action. Gson fills each field
 * from the JSON key in its @SerializedName and leaves it null when that key is absent. equals,
 * hashCode and toString are written by hand over all seven fields, so two instances parsed from
 * the same content compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

import java.io.Serializable

/**
 * The class is final and every field except clickAction is private, so only clickAction is visible
 * outside it. Note that subtitle is read from the key subtitle1, not subtitle.
 */
class V3ImageTextSnippetDataType4(
    @SerializedName("title")
    @Expose
    private var title: TextData2? = null,

    @SerializedName("subtitle1")
    @Expose
    private var subtitle: TextData2? = null,

    @SerializedName("right_title")
    @Expose
    private var rightTitle: TextData2? = null,

    @SerializedName("right_image")
    @Expose
    private var rightImage: ImageData2? = null,

    @Expose
    @SerializedName("bg_color")
    private var bgColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    private var cornerRadius: Int? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

) : BaseSnippetData(), Serializable, SnippetItem, AnimatableItem, BorderHolder {

    /**
     * Compares the fields one by one with null-safe !=, so two instances whose seven fields are
     * all null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType4) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rightTitle != other.rightTitle) return false
        if (rightImage != other.rightImage) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (clickAction != other.clickAction) return false
        return true
    }

  /**
   * Folds each field's hash into the result with the usual 31 multiplier, and a null field adds 0.
   * For example, if only title is set, with hash h, the six later steps each multiply by 31 and
   * add 0, giving h * 31^6 (overflow wraps silently).
   */
  override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V3ImageTextSnippetDataType4(title=$title, subtitle=$subtitle, rightTitle=$rightTitle, rightImage=$rightImage, bgColor=$bgColor, cornerRadius=$cornerRadius, clickAction=$clickAction)"
    }
}
