/*
 * Describes one image-and-text snippet. Gson fills the annotated properties from JSON keys such as
 * "image", "title" and "spacing_config", and list and animation code reads the object through the
 * interfaces it implements. Properties that an interface requires are public overrides, while the
 * rest stay private behind plain getters. Spacing lives in the mutable spacingConfiguration, which
 * getSpacingData returns, and SpacingHelper works out the four edge spacings from this object on
 * every read.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper.SpacingHelper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider

/**
 * JSON keys and Kotlin names differ in places. "image1" feeds imageData1, which is read through
 * getSecondaryImageData. "subtitle1" feeds subtitleData and "subtitle2" feeds subtitle2Data.
 * quantity is a non-null Int that defaults to 0, unlike the nullable properties around it.
 */
data class ImageTextSnippetDataType30(
    @SerializedName("image") @Expose override val imageData: ImageData2? = null,
    @SerializedName("image1") @Expose private val imageData1: ImageData2? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2") @Expose private val subtitle2Data: TextData2? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("button") @Expose private val buttonData: ButtonData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
    @SerializedName("top_container") @Expose private val topContainer: TopContainer? = null,
    @SerializedName("right_icon") @Expose private val rightIcon: IconData? = null,
    @SerializedName("right_button") @Expose private val rightButton: ButtonData? = null,
    @SerializedName("id") @Expose @set:JvmName("setIdValue") override var id: String? = null,
    @SerializedName("bottom_separator") @Expose private var bottomSeparator: SnippetConfigSeparator? = null,
    val horizontalPadding: Int? = null,
    val layoutConfigData: LayoutConfigData? = null,
    var spacingConfiguration: Spacing? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>?=null,
    var shouldAnimate: Boolean? = null,
    val metadata: Any? = null,
    override val quantity: Int = 0,
    val shouldShowPlaceholderImage: Boolean? = null,
    open val animationConfig: AnimationConfig? = null,
    @SerializedName("spacing_config") @Expose private val layoutSpacingConfig: SpacingConfig2?=null

) : InteractiveBaseSnippetData(), QuantityProvider, SnippetItem, ImageDataProvider, TitleSubtitleData,
    BackgroundColorProvider, AnimatableItem, SpacingWrapper, Identifiable, IdHolder,YProvider {
    // spacingConfiguration is a var, so the value returned here can be replaced after the object
    // is built.
    override fun getSpacingData(): Spacing? = spacingConfiguration







    fun getBorderColor(): ColorData? {
        return borderColor
    }

    fun getTopContainer(): TopContainer? {
        return topContainer
    }

    fun getRightIcon(): IconData? {
        return rightIcon
    }

    fun getRightButton(): ButtonData? {
        return rightButton
    }

    fun getSubtitle2Data(): TextData2? {
        return subtitle2Data
    }

    // The secondary image comes from the "image1" key, while imageData is the primary image
    // exposed through ImageDataProvider.
    fun getSecondaryImageData(): ImageData2? {
        return imageData1
    }

    // This is an inner class, so every instance holds a reference to its enclosing snippet data.
    // The constructor default of 0 for verticalPadding still leaves the type nullable, so callers
    // of getVerticalPadding must handle null.
    inner class SpacingConfig2(@SerializedName("text_vertical_padding") @Expose private val verticalPadding: Int? = 0)
        : Serializable {

        fun getVerticalPadding() : Int? {
            return verticalPadding
        }

    }

    fun getLayoutSpacingConfig(): SpacingConfig2? {
        return layoutSpacingConfig
    }

    // The @set:JvmName annotation renames the id property's generated setter to setIdValue on the
    // JVM. Without that, it would clash with this explicit setId(String?) override.
    override fun setId(id: String?) {
        this.id = id
    }


    // Enabling or disabling the snippet only sets shouldAnimate. A null argument clears it rather
    // than choosing true or false.
    override fun setEnabled(enabled: Boolean?) {
        shouldAnimate = enabled
    }



    /* Spacing values use the default implementation from SpacingWrapper */
    override val leftSpacing: Int
        get() = SpacingHelper.leftSpacingOrDefault(this)
    // Each edge getter passes this object to SpacingHelper and is recomputed on every access, so
    // nothing is cached here.
    override val topSpacing: Int
        get() = SpacingHelper.topSpacingOrDefault(this)
    override val rightSpacing: Int
        get() = SpacingHelper.rightSpacingOrDefault(this)
    override val bottomSpacing: Int
        get() = SpacingHelper.bottomSpacingOrDefault(this)
}
