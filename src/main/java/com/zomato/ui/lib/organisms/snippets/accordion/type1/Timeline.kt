/*
 * Gson model for a timeline block inside an accordion. It holds an image, vertical subtitles, a
 * list of TimelineItem entries and a connecting link. Each item's concrete payload is chosen by
 * TimelineItem's own deserializer. Through its base class and interfaces it takes part in
 * RecyclerView lists with click actions, span layout, background colour and animation.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class Timeline(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<TextData>? = null,

    @Expose
    @SerializedName("items")
    private val items: List<TimelineItem>? = null,

    @Expose
    @SerializedName("connecting_link")
    val connectingLink: ConnectingLink? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("height")
    private var height: Int? = null,

    @Expose
    @SerializedName("width")
    private var width: Int? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("collapsed_state")
    private var collapsedState: Boolean? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, SpanConfigAware {
    /**
     * Returns whatever the inherited implementation computes for totalSpan, with no
     * timeline-specific change.
     */
    override fun adjustForSpan(totalSpan: Int): Int {
        return super.adjustForSpan(totalSpan)
    }
}
