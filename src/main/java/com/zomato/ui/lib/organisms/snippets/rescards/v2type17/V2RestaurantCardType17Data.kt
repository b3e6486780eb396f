/*
 * Describes one restaurant card snippet as read from JSON: Gson fills each constructor property
 * from the snake_case key named in its SerializedName annotation. Most fields are private, and the
 * card exposes only what its interfaces ask for: the title, vertical subtitles, id, rank, click
 * actions and the toggle through primaryToggle. As a data class it compares by value across all
 * constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor; Gson can
 * build the object through it, and any key missing from the JSON leaves its property null.
 * clickAction, id and rankValue are var, so they can be reassigned after parsing.
 */
data class V2RestaurantCardType17Data(
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("top_container") private val topContainer: TopContainerData? = null,
    @Expose @SerializedName("bottom_container") private val bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("rating_snippets") private val ratingSnippetItemData: List<RatingSnippetItemData?>? = null,
    @SerializedName("bottom_left_image") private val bottomLeftImage: ImageData? = null,
    @Expose @SerializedName("snippet_result_object") private val snippetResponseData: SnippetResponseData? = null,
    @Expose @SerializedName("corner_radius") private val cornerRadius: Int? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("left_image") private val leftImage: ImageData? = null,
    @Expose @SerializedName("top_right_icon") private val topRightIcon: IconData? = null,
    @Expose @SerializedName("header_separator") private val headerSeparator: SnippetConfigSeparatorType? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("subtitle_tag") private var subtitleTagData: TagSnippetData? = null,
    @Expose @SerializedName("top_right_toggle_button") private val rightToggleButton: ToggleButtonData? = null,
    override var rankValue: Int? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, ClickableCard, Identifiable, PrimaryToggleProvider,
    TitleProvider {
    // Serves PrimaryToggleProvider by handing out the private top_right_toggle_button value; it
    // has no backing field, so each read returns whatever rightToggleButton holds, and null when
    // the key was absent.
    override val primaryToggle: ToggleButtonData?
        get() {
            return rightToggleButton
        }
}
