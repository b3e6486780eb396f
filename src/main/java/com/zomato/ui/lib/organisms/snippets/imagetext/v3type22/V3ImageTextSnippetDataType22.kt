/*
 * Holds the data for one image-and-text snippet as read from JSON: every field with a
 * @SerializedName maps to that key, while secondaryClickActions, metadata, quantity and
 * rightSubtitleSpannableString carry no JSON annotation and are meant to be passed to the
 * constructor. Several atomic-library interfaces are met by overriding their properties with
 * constructor fields, so callers reach titles, stepper, colour, id and quantity through those
 * interfaces. equals, hashCode and toString are written by hand over the same 25 constructor
 * values in the same order, so a new field has to be added to all three.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.text.SpannableString
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StepperDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * V3ImageTextSnippetDataType22
 *
 * @property titleData: Title Data
 * @property subtitleData: Subtitle Data
 * @property image: ImageData2 object
 * @property button: ButtonData object
 * @property leftIcon: IconData object
 * @property rightIcon: IconData object
 * @property bgColor: Background color
 * @property stepperData: Stepper data object
 * @property shouldRemoveTopMargins: whether the top margins should be removed
 * @property metadata: metadata passed
 * @property quantity: quantity of the item
 * @property rightSubtitleSpannableString: spannable string for right subtitle
 */

class V3ImageTextSnippetDataType22(
    @SerializedName("title")
    @Expose override val titleData:TextData2? = null,
    @SerializedName("subtitle")
    @Expose override val subtitleData:TextData2? = null,
    @SerializedName("subtitle2")
    @Expose override val subtitle2Data:TextData2? = null,
    @SerializedName("subtitle3")
    @Expose val subtitle3Data:TextData2? = null,
    @SerializedName("subtitles_list")
    @Expose val subtitlesList:List<SubtitleList> ?=null,
    @SerializedName("right_subtitle")
    @Expose val rightSubtitle:TextData2?= null,
    @SerializedName("accordion")
    @Expose val accordionData: Accordion? = null,
    @SerializedName("stepper")
    @Expose override val stepperData: StepperData? = null,
    @SerializedName("image")
    @Expose var image: ImageData2? = null,
    @SerializedName("button")
    @Expose var button: ButtonData? = null,
    @SerializedName("left_icon")
    @Expose var leftIcon:IconData? = null,
    @SerializedName("right_icon")
    @Expose var rightIcon: IconData? = null,
    @SerializedName("bg_color")
    @Expose override var bgColor: ColorData? = null,
    @SerializedName("border")
    @Expose override var border: Border? = null,
    @SerializedName("click_action")
    @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("id")
    @Expose override val id: String? = null,
    @SerializedName("top_tag") @Expose val topTag:TagSnippetData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTag: TagSnippetData?= null,
    @SerializedName("horizontal_margin") @Expose val horizontalMargin:Float? =null,
    @SerializedName("vertical_margin") @Expose val verticalMargin: Float? =null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("should_remove_top_margins")
    @Expose val shouldRemoveTopMargins: Boolean? = false,
    val metadata:Any? = null,
    override val quantity:Int = 0,
    val rightSubtitleSpannableString: SpannableString? = null
): InteractiveBaseSnippetData(), Serializable , Subtitle2DataProvider, BackgroundColorProvider, StepperDataProvider,Identifiable,SnippetItem,AnimatableItem,
    QuantityProvider {

    // Returns the very same object as stepperData, so it is null whenever no stepper was sent; it
    // only gives that value a second name.
    val stepperData2: StepperData?
        get() = stepperData

    /** The stepper's title, the text the snippet's title takes while a stepper payload restyles it. */
    val stepperTitleData: com.zomato.ui.atomiclib.data.text.TextData2?
        get() = stepperData?.title

    // Compares all 25 constructor values and nothing inherited from InteractiveBaseSnippetData,
    // because super.equals is never called. The mutable vars (image, button, icons, bgColor,
    // border) take part, so reassigning one changes both equality and hash.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check rather than a class comparison, so an instance of a subclass with identical
        // fields also passes here.
        if (other !is V3ImageTextSnippetDataType22) return false

        // Each check uses ==, which is null-safe and defers to the nested type's own equals; the
        // first mismatch returns false at once.
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitlesList != other.subtitlesList) return false
        if (rightSubtitle != other.rightSubtitle) return false
        if (accordionData != other.accordionData) return false
        if (stepperData != other.stepperData) return false
        if (image != other.image) return false
        if (button != other.button) return false
        if (leftIcon != other.leftIcon) return false
        if (rightIcon != other.rightIcon) return false
        if (bgColor != other.bgColor) return false
        if (border != other.border) return false
        if (clickAction != other.clickAction) return false
        if (id != other.id) return false
        if (topTag != other.topTag) return false
        if (bottomTag != other.bottomTag) return false
        // The margins are nullable Floats, so an absent margin (null) never equals a sent margin
        // of 0.
        if (horizontalMargin != other.horizontalMargin) return false
        if (verticalMargin != other.verticalMargin) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        // The default is false, but JSON may set null explicitly, and null is not equal to false
        // here.
        if (shouldRemoveTopMargins != other.shouldRemoveTopMargins) return false
        // metadata is typed Any?, so this result depends entirely on the equals of whatever
        // runtime object was passed in.
        if (metadata != other.metadata) return false
        if (quantity != other.quantity) return false
        if (rightSubtitleSpannableString != other.rightSubtitleSpannableString) return false

        // Reached only when all 25 pairs matched.
        return true
    }

    // Combines the same 25 values as equals, in the same order, with the multiply-by-31 scheme; a
    // null value adds 0. Example: with only titleData set, hash h, and quantity 0, the 24 later
    // steps each multiply by 31 and add 0, giving h·31^24 with ordinary Int overflow wrap-around.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitlesList?.hashCode() ?: 0)
        result = 31 * result + (rightSubtitle?.hashCode() ?: 0)
        result = 31 * result + (accordionData?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (topTag?.hashCode() ?: 0)
        result = 31 * result + (bottomTag?.hashCode() ?: 0)
        result = 31 * result + (horizontalMargin?.hashCode() ?: 0)
        result = 31 * result + (verticalMargin?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // Boolean hashes to 1231 for true and 1237 for false, while null adds 0, so the three
        // states stay apart just as they do in equals.
        result = 31 * result + (shouldRemoveTopMargins?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        // quantity is a non-null Int, so its value is added directly with no null fallback.
        result = 31 * result + quantity
        result = 31 * result + (rightSubtitleSpannableString?.hashCode() ?: 0)
        return result
    }

    // Builds a debug string listing every field by name in the same order used by equals and
    // hashCode.
    override fun toString(): String {
        // Each template calls the value's own toString, and a null value prints as the text null.
        return "V3ImageTextSnippetDataType22(titleData=$titleData, subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, subtitlesList=$subtitlesList," +
                " rightSubtitle=$rightSubtitle, accordionData=$accordionData, stepperData=$stepperData, " +
                "image=$image, button=$button, leftIcon=$leftIcon, rightIcon=$rightIcon, bgColor=$bgColor," +
                " border=$border, clickAction=$clickAction, id=$id, topTag=$topTag, bottomTag=$bottomTag," +
                " horizontalMargin=$horizontalMargin, verticalMargin=$verticalMargin, " +
                "secondaryClickActions=$secondaryClickActions, shouldRemoveTopMargins=$shouldRemoveTopMargins," +
                " metadata=$metadata, quantity=$quantity, rightSubtitleSpannableString=$rightSubtitleSpannableString)"
    }


}
