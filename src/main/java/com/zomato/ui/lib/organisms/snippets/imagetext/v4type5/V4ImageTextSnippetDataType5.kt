/*
 * Describes one type 5 image-text snippet. Gson fills it from JSON keys such as media, title,
 * rating_data and the top and middle containers, and code sets the runtime fields declared in the
 * body. It implements several provider interfaces so list and video code can query it, and several
 * of these return fixed values: null column and item counts, and a height of zero. selectedIndex
 * is only a view onto position, so the two always hold the same value. Each tracking flag counts
 * as set only when it is exactly true.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import androidx.lifecycle.Lifecycle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ColumnCountProvider
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder

/**
 * The rating list, mute button and right toggle are private and are reached only through the
 * getters and primaryToggle below.
 */
data class V4ImageTextSnippetDataType5(
    @Expose
    @SerializedName("media")
    val media: Media?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("rating_data")
    private val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("mute_button")
    private val muteButtonData: ButtonData?,
    @Expose
    @SerializedName("right_toggle_button")
    private val rightToggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("middle_container")
    val middleContainerData: V4Type5ContainerData? = null,
    @Expose
    @SerializedName("top_container")
    val topContainerData: V4Type5ContainerData? = null,
    @Expose
    @SerializedName("bg_gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("impression_action")
    val impressionAction: ImpressionActionData? = null,
    @JvmField
    val shouldShowImageOverlay: Boolean? = null,
    @JvmField
    val disableSnippetImpressionTracking: Boolean? = false,
    @JvmField
    val disableSnippetClickTracking: Boolean? = false,
    @JvmField
    val parentId: String? = null,
) : InteractiveBaseSnippetData(),
    TitleProvider,
    SubtitleProvider,
    SnippetItem,
    AnimatableItem,
    SelectableIndexHolder,
    PrimaryToggleProvider,
    ItemCountProvider,
    ColumnCountProvider,
    HeightProvider,
    VideoAutoPlayable {

    // Runtime state without Expose or SerializedName, unlike the JSON-mapped constructor
    // properties.
    @JvmField
    var completelyVisiblePayload: CompletelyVisiblePayload? = null

    // Lifecycle state recorded for this item; it is null until something assigns it.
    @JvmField
    var lifecycleEvent: Lifecycle.State? = null

    // Backing value for selectedIndex; it starts at 0.
    override var position: Int = 0

    // Always returns null for this snippet.
    override fun getColumnCount(): Int? {
        return null
    }


    fun getRatingData(): List<RatingSnippetItemData>? {
        return ratingSnippetItemData
    }






    fun getMuteButtonData(): ButtonData? {
        return muteButtonData
    }

    // Reads and writes position directly, so setting selectedIndex to 3 makes position 3, and the
    // reverse.
    override var selectedIndex: Int
        get() = position
        set(index) {
            position = index
        }

    // Returns the private right_toggle_button value.
    override val primaryToggle: ToggleButtonData?
        get() {
        return rightToggleButton
    }

    override fun getItemCount(): Int? {
        return null
    }

    // Null and false both give false; only an explicit true disables click tracking.
    override fun disableClickTracking(): Boolean {
        return disableSnippetClickTracking == true
    }

    // Same rule as click tracking: only an explicit true disables impressions.
    override fun disableImpressionTracking(): Boolean {
        return disableSnippetImpressionTracking == true
    }

    // Always 0, whatever the content.
    override fun getHeight(): Int {
        return 0
    }
}
