/*
 * Holds the Gson-mapped data for a three-part snippet: a left image box, a middle block of text,
 * tag and button, and a right tag. Each JSON key is mapped by @SerializedName onto a nullable
 * field that defaults to null, so an absent key leaves that part null. The outer class is
 * Serializable, which is why every nested container implements Serializable too.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * Any of the three containers may be null, as may each field inside them, so code reading this
 * class must check both levels.
 */
data class V4ImageTextSnippetDataType15(
    @SerializedName("left_container") @Expose val leftContainer: Type15LeftContainer? = null,
    @SerializedName("middle_container") @Expose val middleContainer: Type15MiddleContainer? = null,
    @SerializedName("right_container") @Expose val rightContainer: Type15RightContainer? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem {


    /**
     * Styling for the image panel: background color, corner radius and an optional border, with
     * none of them filled in by default.
     */
    data class Type15LeftContainer(
        @SerializedName("image") @Expose val image : ImageData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
        @SerializedName("border_data") @Expose val border : BorderData? = null
    ) : Serializable

    /**
     * Width and color are separate nullable values, so a border can arrive with one set and the
     * other null.
     */
    data class BorderData(
        @SerializedName("width") @Expose val width : Float? = null,
        @SerializedName("color") @Expose val colorData : ColorData? = null
    ) : Serializable

    /**
     * Holds a title and three numbered subtitles, then a bottom tag and a bottom button, keyed
     * subtitle1 to subtitle3 in JSON.
     */
    data class Type15MiddleContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
        @SerializedName("bottom_tag") @Expose val bottomTag: TagSnippetData? = null,
        @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null
    ) : Serializable

    data class Type15RightContainer(
        @SerializedName("right_tag") @Expose val rightTag: TagSnippetData? = null
    ) : Serializable
}
