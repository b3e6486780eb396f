/*
 * Gson-mapped item for the third plan widget type, pairing a writable state key with a map from
 * keys of the same type to per-state card data. It also carries list layout data, a span
 * configuration and a spacing, and returns the spacing through getSpacingData.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class PlanWidgetSnippetDataType3(

    @Expose
    @SerializedName("id")
    override val id: String?,

    @Expose
    @SerializedName("hash")
    val comparisonHash: String?,

    @Expose
    @SerializedName("state")
    var state: PlanWidgetSnippetType3Key?,

    @Expose
    @SerializedName("state_config")
    val stateConfig: Map<PlanWidgetSnippetType3Key, PlanSnippetDataType3>?,

    override var spanLayoutConfig: SpanLayoutConfig?,

    var spacingConfiguration: Spacing?

) : BaseSnippetData(), SnippetItem, AnimatableItem, SpanConfigAware, SpacingWrapper, Identifiable {
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
