/*
 * Holds the parsed content of an image-and-text snippet. Gson fills the annotated properties from
 * JSON keys, and list and view code reads them through the implemented interfaces, such as the
 * toggle accessors and the background and gradient holders. Equality and hashing cover every
 * constructor property, with the corner radius array compared by content. The body properties
 * stacked, selectedIndex and animationState are left out, so view-side state does not change an
 * item's identity. Several properties are var, so they can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

class V3ImageTextSnippetData(
    @SerializedName("id")
    @Expose
    override val id: String?,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,

    @SerializedName("tag")
    @Expose
    val tagData: TagSnippetData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,

    @SerializedName("border_width")
    @Expose
    var borderWidth: Float? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,

    @SerializedName("snippet_bg_color")
    @Expose
    var snippetBgColor: ColorData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButtonData: ButtonData? = null,

    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,

    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null,

    @SerializedName("right_tag")
    @Expose
    val rightTagData: TagSnippetData? = null,

    @SerializedName("right_toggle_button")
    @Expose
    override val toggleButton: ToggleButtonData? = null,

    @SerializedName("gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,

    override var bgColor: ColorData? = null,

    val cornerRadiusArray: FloatArray? = null,

    val layoutConfigData: LayoutConfigData? = null,
    val shouldNotApplyContainerMargin: Boolean? = null

) : BaseSnippetData(),
    Identifiable,
    AnimatableItem,
    SnippetItem,
    BackgroundColorProvider,
    SelectableIndexHolder,
    ToggleButtonProvider,
    GradientColorHolder,
    PrimaryToggleProvider {
    /** Whether the middle and right containers are stacked (drawn without their bottom margins); null for side by side. */
    @SerializedName("stacked") @Expose val stacked: Boolean? = null

    // Index set through SelectableIndexHolder, starting at 0. It is kept out of equals and
    // hashCode, so a change of selection alone does not make two otherwise equal items differ.
    override var selectedIndex: Int = 0

    /**
     * State of the top-right toggle lottie (0 idle, 3 playing, 2 ended), written by the view's
     * animator listener; client state, not part of equals or hashCode.
     */
    var animationState: Int = 0
    // Returns the same toggleButton object under PrimaryToggleProvider, so both interfaces hand
    // back one toggle, and a null toggle stays null.
    override val primaryToggle: ToggleButtonData?
        get() = toggleButton

    // Returns false at the first property that differs. The is check also accepts subclasses, and
    // properties outside the list below, such as stacked, never affect the result.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetData) return false
        if (id != other.id) return false
        if (imageData != other.imageData) return false
        if (leftImageData != other.leftImageData) return false
        if (tagData != other.tagData) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (cornerRadius != other.cornerRadius) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (subtitleData != other.subtitleData) return false
        if (bottomButtonData != other.bottomButtonData) return false
        if (rightImageData != other.rightImageData) return false
        if (rightButton != other.rightButton) return false
        if (rightTagData != other.rightTagData) return false
        if (toggleButton != other.toggleButton) return false
        if (gradientColorData != other.gradientColorData) return false
        if (bgColor != other.bgColor) return false
        // contentEquals compares element by element, so two separate arrays such as [8f, 8f, 0f,
        // 0f] count as equal. Two null arrays are equal, and a null array against a non-null one
        // is not.
        if (!cornerRadiusArray.contentEquals(other.cornerRadiusArray)) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (shouldNotApplyContainerMargin != other.shouldNotApplyContainerMargin) return false

        return true
    }

    // Folds in the same properties that equals checks, so equal objects get equal hashes. A null
    // property contributes 0, and the Int arithmetic wraps on overflow. With only id set, to a
    // string whose hash is h, the result is h multiplied by 31 twenty times.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (leftImageData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bottomButtonData?.hashCode() ?: 0)
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (rightTagData?.hashCode() ?: 0)
        result = 31 * result + (toggleButton?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // contentHashCode matches the content comparison in equals; the array's own hashCode could
        // differ for two arrays with equal contents.
        result = 31 * result + (cornerRadiusArray?.contentHashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (shouldNotApplyContainerMargin?.hashCode() ?: 0)
        return result
    }

    // The array goes through contentToString so its values print, and a null array prints as null.
    // stacked, selectedIndex and animationState are not printed.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType81(id=${id}, imageData=${imageData}, leftImageData=$leftImageData, " +
            "tagData=$tagData, titleData=$titleData, clickAction=$clickAction, borderColor=$borderColor, " +
            "borderWidth=$borderWidth, cornerRadius=$cornerRadius, snippetBGColor=$snippetBgColor, " +
            "subtitleData=$subtitleData, bottomButtonData=$bottomButtonData, rightImageData=$rightImageData, " +
            "rightButton=$rightButton, rightTag=$rightTagData, rightToggleButton=$toggleButton, " +
            "gradientColorData=$gradientColorData, bgColor=$bgColor, cornerRadiusArray=${cornerRadiusArray.contentToString()}" +
            ", layoutConfigData=$layoutConfigData, shouldNotApplyContainerMargin=$shouldNotApplyContainerMargin)"
    }
}
