/*
 * Holds one row inside an open accordion: a title and right title, an optional bottom separator,
 * its own click action and tooltip, and a padding flag. It is Serializable, carries tracking
 * fields through BaseTrackingData and exposes its title through TitleProvider.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipContainerData
import java.io.Serializable

/**
 * No field here defaults to a non-null value, so shouldRemovePadding is null rather than false
 * when the key is missing.
 */
data class AccordionSnippetDataType10ExpandedContainerItemData(
    @SerializedName("should_remove_padding")
    @Expose
    val shouldRemovePadding: Boolean? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData2? = null,
    @SerializedName("bottom_separator")
    @Expose
    val separatorData: SnippetConfigSeparator? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("tool_tip_container")
    @Expose
    val tooltipContainerData: TooltipContainerData? = null,
) : BaseTrackingData(), Serializable, TitleProvider
