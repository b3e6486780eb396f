/*
 * Holds the data for one image-and-text snippet that Gson fills from JSON through the
 * @SerializedName keys: texts, images, click actions, colors, stepper, tag and a toggle button.
 * Some private fields are exposed through interface members, with cornerRadius served by
 * getInteger and rightToggleButton by primaryToggle. The bgColor, quantity, metadata and
 * shareButton properties carry no serialized name, so they keep their defaults unless code sets
 * them. equals, hashCode and toString all cover the same 24 constructor properties in the same
 * order and leave out selectedIndex.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder

/**
 * The JSON key bg_color fills cardBgColor, not bgColor. bgColor is the BackgroundColorProvider
 * property and starts as null, so a background color reaches that interface only when code assigns
 * it. Both colors still take part in equality.
 */
class V3ImageTextSnippetDataType57(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image1")
    private val image1: ImageData? = null,
    @Expose
    @SerializedName("right_image")
    private val rightImageData: ImageData? = null,
    @Expose
    @SerializedName("images")
    private val imageDataList: List<ImageData>? = null,
    @Expose
    @SerializedName("subtitle2")
    private val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    private val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    private val subtitle4Data: TextData? = null,
    @Expose
    @SerializedName("subtitle5")
    private val subtitle5Data: TextData? = null,
    @Expose
    @SerializedName("subtitle6")
    private val subtitle6Data: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_color")
    private val cardBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("stepper")
    private val stepperData: StepperData? = null,
    @Expose
    @SerializedName("corner_radius")
    private var cornerRadius: Int? = null,
    @Expose
    @SerializedName("bottom_separator")
    private val bottomSeparator: SnippetConfigSeparatorType? = null,
    @Expose
    @SerializedName("tag")
    private val tagData: TagSnippetData? = null,
    @JvmField
    val quantity: Int = 0,
    @JvmField
    val metadata: Any? = null,
    @JvmField
    val shareButton: Any? = null,
    @Expose
    @SerializedName("right_toggle_button")
    private val rightToggleButton: ToggleButtonData? = null

) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem,
    BackgroundColorProvider, YProvider, Identifiable, SelectableIndexHolder,
    com.zomato.ui.atomiclib.data.interfaces.IntegerProvider, ImageDataProvider, TitleSubtitleData {

    // Selection state required by SelectableIndexHolder, starting at 0. It is absent from equals,
    // hashCode and toString, so two items that differ only in their selected index compare equal
    // and hash alike.
    override var selectedIndex: Int = 0










    // Because quantity is a @JvmField, Kotlin generates no getter for it. Without that, the
    // generated getQuantity() would have the same JVM signature as this method and the class would
    // not compile.
    fun getQuantity(): Int {
        return this.quantity
    }

    // The IntegerProvider value is the corner radius from corner_radius. It is null when the
    // payload omits that key, so callers must supply their own fallback.
    override fun getInteger(): Int? {
        return this.cornerRadius
    }


    // The toggle from the right_toggle_button key serves as the primary toggle. It is null when
    // that key is absent.
    override val primaryToggle: ToggleButtonData?
        get() {
        return this.rightToggleButton
    }

    // Returns true at once for the same instance and false for null or another type. After that it
    // compares the properties one by one and stops at the first difference. Each != calls equals
    // and treats two nulls as equal, and lists such as imageDataList match only when they have
    // equal elements in the same order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is V3ImageTextSnippetDataType57) return false

        if (id != (other as V3ImageTextSnippetDataType57).id) return false
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (image1 != other.image1) return false
        if (rightImageData != other.rightImageData) return false
        if (imageDataList != other.imageDataList) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (subtitle6Data != other.subtitle6Data) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cardBgColor != other.cardBgColor) return false
        if (bgColor != other.bgColor) return false
        if (stepperData != other.stepperData) return false
        if (cornerRadius != other.cornerRadius) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (tagData != other.tagData) return false
        if (quantity != other.quantity) return false
        if (metadata != other.metadata) return false
        if (shareButton != other.shareButton) return false
        if (rightToggleButton != other.rightToggleButton) return false

        return true
    }

    // Folds the same properties that equals checks, using the usual multiplier of 31, with each
    // null adding 0 and quantity added as its Int value. For example, if every property is null
    // and quantity is 2, the result stays 0 up to quantity and becomes 2. Metadata then gives 62,
    // shareButton gives 1922 and rightToggleButton gives 59582. Larger values wrap around as Int
    // overflow does.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (image1?.hashCode() ?: 0)
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (imageDataList?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle6Data?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (cardBgColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (shareButton?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor property, private ones included, in declaration order.
    // selectedIndex does not appear, so two logged items can look identical while their selection
    // differs.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType57(id=$id, imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, image1=$image1, rightImageData=$rightImageData, imageDataList=$imageDataList, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, subtitle4Data=$subtitle4Data, subtitle5Data=$subtitle5Data, subtitle6Data=$subtitle6Data, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, cardBgColor=$cardBgColor, bgColor=$bgColor, stepperData=$stepperData, cornerRadius=$cornerRadius, bottomSeparator=$bottomSeparator, tagData=$tagData, quantity=$quantity, metadata=$metadata, shareButton=$shareButton, rightToggleButton=$rightToggleButton)"
    }

}
