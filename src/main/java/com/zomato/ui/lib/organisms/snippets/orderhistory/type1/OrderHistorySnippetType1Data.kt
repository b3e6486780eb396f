/*
 * Gson network model for an order history snippet, where each annotated field is read from its
 * snake_case JSON key and a missing key leaves the value null or at its default. The separate
 * ZOrderHistorySnippetType1Data.convert turns it into the UI model, so fields are left raw here.
 * spacingConfiguration has no @Expose, so a Gson instance that requires @Expose skips it.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

/**
 * bottomContainer reuses the title container type. The Boolean flags stay nullable so an absent
 * key can be told apart from false.
 */
data class OrderHistorySnippetType1Data(
    @SerializedName("title_container")
    @Expose
    val titleContainer: OrderHistorySnippetTitleContainer?,
    @SerializedName("info_container")
    @Expose
    val infoContainer: OrderHistorySnippetInfoContainer?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: OrderHistorySnippetTitleContainer?,
    @SerializedName("status_container")
    @Expose
    val statusContainer: OrderHistorySnippetStatusContainer?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("disable_shadow")
    @Expose
    val disableShadow: Boolean? = null,
    @SerializedName("enable_border")
    @Expose
    val enableBorder: Boolean? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null
) : BaseTrackingData(), SnippetItem, SpacingWrapper {
    /**
     * Hands the spacing back unchanged, and null means no spacing was given.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
