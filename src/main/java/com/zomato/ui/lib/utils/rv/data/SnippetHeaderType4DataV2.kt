/*
 * Holds the parsed payload for a header snippet as a Gson-mapped data class: title, subtitle,
 * images, separator and background colors, and click actions. List code can adjust it after
 * parsing. Interface callbacks write back into its mutable properties: setSpacingConfig sets
 * spacingConfigData, setEnabled sets shouldAnimate, and setId sets id. The companion builds a copy
 * with a new background color and layout config and keeps every other constructor value. Because
 * it is a data class, equals and hashCode read all constructor properties, including the mutable
 * and private ones, so these setters change equality.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.data.interfaces.IdHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder
import java.io.Serializable

/**
 * Fields without Gson annotations (layoutConfigData, snippetBgColor, noOfItemsPerScreen, height,
 * spacingConfigData) are not tied to a JSON key here; in the shown code, layoutConfigData is set
 * through the companion copy and spacingConfigData through setSpacingConfig. The setter of id is
 * renamed to setIdValue so its JVM signature does not clash with the setId override below.
 */
data class SnippetHeaderType4DataV2(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("should_show_separator")
    @Expose
    val shouldShowSeparator: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData2? = null,
    @SerializedName("id")
    @Expose
    @set:JvmName("setIdValue") override var id: String? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    val layoutConfigData: LayoutConfigData? = null,
    @SerializedName("separator_color")
    @Expose
    var separatorColor: ColorData? = null,
    @SerializedName("separator_gradient")
    @Expose
    var separatorGradient: GradientColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("should_hide_left_separator")
    @Expose
    val shouldHideLeftSeparator: Boolean? = null,
    @SerializedName("should_hide_right_separator")
    @Expose
    val shouldHideRightSeparator: Boolean? = null,
    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData2? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData2? = null,
    val snippetBgColor: ColorData? = null,
    val noOfItemsPerScreen: Float? = null,
    private val height: Int = Int.MIN_VALUE,
    @SerializedName("should_animate")
    @Expose
    private var shouldAnimate: Boolean? = null,
    var spacingConfigData: SpacingConfigData? = null,
    @SerializedName("animation_config")
    @Expose
    private var animationConfig: AnimationConfig? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    Identifiable,
    AnimatableItem,
    BackgroundColorProvider,
    GradientColorHolder,
    HeightProvider,
    Serializable,
    SpacingConfigListener,
    IdHolder {

    // Stores the value given by the caller and replaces any earlier one; null clears it.
    override fun setSpacingConfig(spacingConfig: SpacingConfigData?) {
        spacingConfigData = spacingConfig
    }

    // Writes the animate flag and nothing else; passing null leaves it unset rather than false.
    override fun setEnabled(shouldAnimate: Boolean?) {
        this.shouldAnimate = shouldAnimate
    }

    // HeightProvider: the fixed height given at construction (Int.MIN_VALUE when unset).
    override fun getHeight(): Int = height

    // IdHolder: a holder assigns an id when the payload has none.
    override fun setId(id: String?) {
        // Goes through the property setter (JVM name setIdValue), so the new id also takes part in
        // equals and hashCode.
        this.id = id
    }

    companion object {

        @JvmStatic
        fun copyWithBgColorAndLayout(
            original: SnippetHeaderType4DataV2,
            bgColor: ColorData?,
            layoutConfigData: LayoutConfigData?
        ): SnippetHeaderType4DataV2 {
            // Arguments are positional and must follow the constructor order exactly; several
            // neighbours share a type (separatorColor and borderColor are both ColorData?), so a
            // reordering would still compile but swap values.
            val copy = SnippetHeaderType4DataV2(
                original.title,
                original.shouldShowSeparator,
                bgColor,
                original.subtitle,
                original.id,
                original.clickAction,
                original.secondaryClickActions,
                layoutConfigData,
                original.separatorColor,
                original.separatorGradient,
                original.gradientColorData,
                original.borderColor,
                original.shouldHideLeftSeparator,
                original.shouldHideRightSeparator,
                original.rightImage,
                original.leftImage,
                original.snippetBgColor,
                original.noOfItemsPerScreen,
                original.height,
                original.shouldAnimate,
                original.spacingConfigData,
                original.animationConfig
            )
            return copy
        }
    }
}
