/*
 * Describes a separator as a list item: a style string plus colours, border, title, gradient and
 * offsets. It also plugs into the shared spacing, background, identification, tracking and
 * animation interfaces. The four spacing getters all go through SpacingWrapper.SpacingHelper,
 * which reads spacingConfiguration back via getSpacingData. spacingConfiguration,
 * identificationData, data, shouldAddOffset and shouldRemoveOffset carry no JSON annotations, so
 * they come from constructor calls. SnippetSeparatorDataDeserializer builds one from just the type
 * string, leaving every other field at its default.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfigReceiver
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem

/**
 * Every property is nullable with a null default, so a bare SnippetConfigSeparatorType(type) is
 * valid.
 */
class SnippetConfigSeparatorType(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    var spacingConfiguration: Spacing? = null,
    @SerializedName("spacing_config_data")
    @Expose
    val spacingConfigData: SnippetSpacingConfigData? = null,
    @SerializedName("color")
    @Expose
    var colorData: ColorData? = null,
    @SerializedName("triangle")
    @Expose
    var triangleData: TriangleData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    var title: TextData2? = null,
    @SerializedName("gradient")
    @Expose
    var gradient: GradientColorData? = null,
    override val identificationData: IdentificationData? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("border_data")
    @Expose
    override var border: Border? = null,
    val data: Any? = null,
    override var shouldAddOffset: Boolean? = null,
    val shouldRemoveOffset : Boolean? = null,
    @SerializedName("should_animate")
    @Expose
    var shouldAnimate: Boolean? = null,
    @SerializedName("animation_config")
    @Expose
    var animationConfig: AnimationConfig? = null,
): SnippetItem, SpacingWrapper, BackgroundColorProvider, IdentificationDataProvider, BackgroundItem, Identifiable, TrackableItem, AnimationConfigReceiver {

    /**
     * Each side is computed on every read, so a later change to spacingConfiguration shows up at
     * once; what a null spacing yields is up to the helper.
     */
    override val bottomSpacing: Int get() = SpacingWrapper.SpacingHelper.bottomSpacingOrDefault(this)

    override val leftSpacing: Int get() = SpacingWrapper.SpacingHelper.leftSpacingOrDefault(this)

    override val rightSpacing: Int get() = SpacingWrapper.SpacingHelper.rightSpacingOrDefault(this)

    override val topSpacing: Int get() = SpacingWrapper.SpacingHelper.topSpacingOrDefault(this)

    /**
     * This is the sole source the spacing helper reads from.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration

    /**
     * As in SnippetConfigSeparator, toggling only rewrites shouldAnimate.
     */
    override fun setEnabled(enabled: Boolean?) {
        shouldAnimate = enabled
    }

    companion object {
        /**
         * The deserializer compares the lowercased type against this, so "Triangle" or "TRIANGLE"
         * also selects the triangle payload.
         */
        const val TYPE_TRIANGLE = "triangle"
    }
}
