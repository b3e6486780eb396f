/*
 * Holds the Gson-parsed data for an image-and-text snippet card: media, a title, several tags,
 * rating snippets, a gradient, a bottom-right icon and a right-side toggle button. The class also
 * exposes some of these fields through shared interfaces. Corner radius is read as an integer, the
 * private toggle is read as the primary toggle, and the selected index maps to position. The last
 * four constructor fields carry no @Expose or @SerializedName. They are set in code rather than
 * matched to a JSON key, and the tracking flags start at false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder

/**
 * Mutable fields such as cornerRadius, the overlay flag, the tracking flags and rank can be
 * changed after parsing, so equals and hashCode of this data class may change while an instance is
 * held.
 */
data class V2ImageTextSnippetType68Data(
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose
    @SerializedName("media_content")
    val mediaContent: Media? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("top_right_container")
    val topRightContainer: V2ImageTextTopContainer? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagSnippetData? = null,

    @Expose
    @SerializedName("right_toggle_button")
    private val rightToggleButton: ToggleButtonData? = null,

    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagSnippetData? = null,

    @Expose
    @SerializedName("top_left_tag")
    val topLeftTag: TagSnippetData? = null,

    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("bottom_left_label")
    val bottomLeftLabel: TextData2? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("bottom_right_icon")
    val bottomRightIcon: IconData? = null,
    var shouldShowImageOverlay: Boolean? = null,
    var disableSnippetImpressionTracking: Boolean = false,
    var disableSnippetClickTracking: Boolean = false,
    val parentId: String? = null
) : BaseTrackingData(), AnimatableItem, IntegerProvider, BorderHolder, SnippetItem, SelectableIndexHolder, PrimaryToggleProvider, TitleProvider {
    var rank: Int? = null

    // The IntegerProvider value is the corner radius. It is null when the JSON has no
    // corner_radius and nothing sets it later.
    override fun getInteger(): Int? = this.cornerRadius

    // rightToggleButton is private, so this getter is the only way other code reads the toggle.
    override val primaryToggle: ToggleButtonData?
        get() = this.rightToggleButton

    // Both flags default to false, so click and impression tracking stay on unless code sets a
    // flag to true.
    override fun disableClickTracking(): Boolean = disableSnippetClickTracking
    override fun disableImpressionTracking(): Boolean = disableSnippetImpressionTracking

    var position: Int = 0
    // selectedIndex has no backing field and simply aliases position. Setting selectedIndex to 3
    // makes position 3, and reading it returns position, which starts at 0.
    override var selectedIndex: Int
        get() = position
        set(value) {
            position = value
        }
}
