/*
 * Holds the fields of one image-and-text snippet as read from JSON by Gson, where each property's
 * @SerializedName gives its JSON key, and is handed to ImageTextSnippetType22View.setData for
 * display. The class turns off both click and impression tracking. It supplies hand-written
 * equals, hashCode and toString over the same eleven constructor properties, so two instances with
 * matching fields compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * showPlayButton works as a flag: the view shows the play icon only for the value 1, so the
 * default 0, a null or any other number hides it. clickAction and secondaryClickActions override
 * members declared by InteractiveBaseSnippetData.
 */
class ImageTextSnippetDataType22(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("show_play")
    @Expose
    val showPlayButton: Int? = 0,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("logo")
    @Expose
    val logoData: ImageData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("info")
    @Expose
    val infoData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem {

    /**
     * Returning true opts this snippet out of click tracking. The view's own impression callback
     * in setData does not check either flag, so it still runs.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    override fun disableImpressionTracking(): Boolean {
        return true
    }

    /**
     * Compares only the eleven constructor properties and never calls super.equals, so state
     * inherited from the supertypes, such as the isTracked flag the view sets, has no effect on
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType22) return false
        if (imageData != other.imageData) return false
        if (showPlayButton != other.showPlayButton) return false
        if (titleData != other.titleData) return false
        if (logoData != other.logoData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (button != other.button) return false
        if (infoData != other.infoData) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    /**
     * Mixes the same eleven properties as equals, in the same order. It multiplies the running
     * value by 31 before each addition and uses 0 for a null, so an instance with every field null
     * hashes to 0. Keep this list in step with equals so that equal objects keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (showPlayButton?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (logoData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (infoData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same properties that equals compares, each through its own toString.
     */
    override fun toString(): String {
        return "ImageTextSnippetDataType22(imageData=$imageData, showPlayButton=$showPlayButton, " +
                "titleData=$titleData, logoData=$logoData, subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, button=$button, " +
                "infoData=$infoData, clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions)"
    }
}
