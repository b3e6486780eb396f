/*
 * Describes a tag's content and look as parsed by Gson: title and subtitle text, background,
 * border and shadow colors or a gradient, corners, image, shimmer, animation, transparency and
 * click actions. It implements SnippetItem, BorderHolder, IntegerProvider, Identifiable,
 * AnimatableItem, SecondaryActionsProvider and BackgroundItem, and the overridden members are
 * backed by the exposed properties below. getInteger hands the corner radius to IntegerProvider
 * callers.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem

open class TagSnippetData(
        @Expose
        @SerializedName("title")
        var title: TextData2? = null,
        @Expose
        @SerializedName("subtitle")
        var subtitle: TextData2? = null,
        @Expose
        @SerializedName("bg_color")
        var bgColor: ColorData? = null,
        @Expose
        @SerializedName("border_color")
        var borderColor: ColorData? = null,
        val label: String? = null,
        @Expose
        @SerializedName("size", alternate = ["type"])
        var size: String? = null,
        @Expose
        @SerializedName("gradient")
        var gradientColorData: GradientColorData? = null,
        @Expose
        @SerializedName("shimmer")
        var shimmer: ShimmerData? = null,
        @Expose
        @SerializedName("alignment")
        var alignment: String? = null,
        @Expose
        @SerializedName("image")
        var image: ImageData2? = null,
        @Expose
        @SerializedName("corner_radius")
        var cornerRadius: @JvmSuppressWildcards Int? = null,
        @Expose
        @SerializedName("corner_config")
        var cornerConfig: CornerConfig? = null):
    BaseTrackingData(), SnippetItem, BorderHolder, IntegerProvider, Identifiable, AnimatableItem, SecondaryActionsProvider, BackgroundItem {
    /**
     * Overrides a supertype's click action and is filled from click_action.
     */
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null

    /** The tag's tooltip; a plain tag has none (a subclass that reads one from its JSON overrides this). */
    open val tooltip: ZTooltipDataContainer?
        get() = null
    /**
     * Extra actions beyond the main click, exposed through SecondaryActionsProvider.
     */
    @Expose
    @SerializedName("secondary_click_actions")
    override var secondaryClickActions: List<ActionItemData>? = null
    @Expose
    @SerializedName("id")
    override var id: String? = null
    /**
     * Overrides a supertype's border and is read from border_data.
     */
    @Expose
    @SerializedName("border_data")
    override var border: Border? = null
    @Expose
    @SerializedName("animation")
    var animation: TagAnimationData? = null
    @Expose
    @SerializedName("shadow_color")
    var shadowColor: ColorData? = null
    /**
     * Every constructor parameter has a default, so Kotlin emits a no-arg constructor that Gson
     * can use; a missing transparency key then keeps 0.0, while an explicit JSON null sets null.
     */
    @Expose
    @SerializedName("transparency")
    var transparency: @JvmSuppressWildcards Double? = 0.0

    val isExpanded: @JvmSuppressWildcards Boolean? = false

    /**
     * Supplies cornerRadius to IntegerProvider users; it is null when corner_radius was absent.
     */
    override fun getInteger(): Int? {
        return cornerRadius
    }
}
