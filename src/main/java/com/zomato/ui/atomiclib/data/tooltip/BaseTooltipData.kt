/*
 * Base for the tooltip variants: it holds styling, direction, anchor, icon and click fields that
 * Gson fills from JSON, plus two fixed padding layouts built from dimension resources. Its id
 * comes from the JSON id key through Identifiable, and its background through
 * BackgroundColorProvider.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

abstract class BaseTooltipData : BaseTrackingData(), BackgroundColorProvider,
    Identifiable {

    @Expose
    @SerializedName("id")
    private var tooltipId: String? = null

    @Expose
    @SerializedName("bg_color")
    final override var bgColor: ColorData? = null

    @Expose
    @SerializedName("shadow_color")
    private var shadowColor: ColorData? = null

    @Expose
    @SerializedName("shadow_offset_y")
    private var shadowOffsetY: Float? = null

    @Expose
    @SerializedName("border_color")
    private var borderColor: ColorData? = null

    @Expose
    @SerializedName("border")
    private var border: Border? = null

    /**
     * Accepts either the radius or the corner_radius key in JSON.
     */
    @Expose
    @SerializedName(value = "radius", alternate = ["corner_radius"])
    var cornerRadius: Float? = null

    @Expose
    @SerializedName("show_anchor")
    private var showAnchor: Boolean? = null

    @Expose
    @SerializedName("right_icon")
    private var rightIcon: IconData? = null

    @Expose
    @SerializedName("direction")
    private var direction: ZTooltipDataContainer.TooltipDirection? = null

    @Expose
    @SerializedName("click_action")
    private var clickAction: ActionItemData? = null

    /**
     * Carries no Gson annotations, so its values come from these resource ids: dimen_12 vertically
     * and size24 horizontally.
     */
    val rightSection: LayoutConfigData =
        LayoutConfigData(
            paddingTop = R.dimen.dimen_12,
            paddingBottom = R.dimen.dimen_12,
            paddingStart = R.dimen.size24,
            paddingEnd = R.dimen.size24
        )

    /**
     * Same as rightSection vertically but uses dimen_12 on all four sides.
     */
    val padding: LayoutConfigData =
        LayoutConfigData(
            paddingTop = R.dimen.dimen_12,
            paddingBottom = R.dimen.dimen_12,
            paddingStart = R.dimen.dimen_12,
            paddingEnd = R.dimen.dimen_12
        )

    /**
     * Returns the JSON id value held in tooltipId, and is final so every variant reports its id
     * the same way.
     */
    final override val id: String?
        get() = tooltipId
}
