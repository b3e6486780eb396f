/*
 * Holds the data for one title row of a list: a title, a subtitle, images, buttons, tags and
 * styling, along with the list-side state that the row's interfaces expose. When Gson parses a
 * response, properties marked with @SerializedName are filled from the JSON keys they name. The
 * other properties use Gson's default field-name mapping or are set by the code that builds the
 * row. The many interfaces let adapters, item decorators, trackers and background painters all
 * read the same object. Position, bgColor, the radii and the offset flags are vars, so they can
 * change after construction.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.lifecycle.LiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PositionSetter
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorator
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ScrollCallback
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * mutable ones. Changing position or bgColor after the row is stored in a hash-based collection
 * therefore changes its hash there. Position starts at Int.MIN_VALUE, a value no real index takes,
 * so an unset position can be told apart from index 0. letterSpacing is nullable but defaults to
 * 0.0F rather than null.
 */
data class TitleRvData(

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData2? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    val buttonData: ButtonData? = null,

    @SerializedName("left_image")
    @Expose
    val titleImage: ImageData2? = null,

    val isAllCaps: Boolean = false,

    val isTextWrapped: Boolean = false,

    val textData: TextData3? = null,

    val letterSpacing: Float? = 0.0F,

    val hideRightButtonLD: LiveData<Boolean>? = null,

    @SerializedName("right_button")
    @Expose
    val rightIconButton: IconData? = null,

    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    override val id: String? = null,

    val layoutConfigData: LayoutConfigData? = null,

    var titleImageButtonContainerLayoutConfigData: LayoutConfigData? = null,

    private var spacingConfiguration: Spacing? = null,

    override var position: Int = Int.MIN_VALUE,

    val buttonTextSpacing: Int? = null,

    @SerializedName("bottom_tags")
    @Expose
    val bottomTags: List<TagSnippetData>? = null,

    @SerializedName("top_image")
    @Expose
    val topImage: ImageData2? = null,

    @SerializedName("bottom_image")
    @Expose
    val bottomImage: ImageData2? = null,

    @SerializedName("accessibility_info")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null,

    val disableSnippetTracking: Boolean = false,

    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,

    override var highlightData: SnippetHighlightData? = null,

    override var border: Border? = null,

    override var shouldRemoveOffset: Boolean? = null,

    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,

    override var shouldAddOffset: Boolean? = null
) : TitleProvider, SnippetItem,
    BackgroundColorProvider, Identifiable, SpacingWrapper,
    PositionSetter, Measurable, ItemDecorator, HasContentDescription, BackgroundItem, ScrollCallback, TrackableItem, GradientColorHolder {

    // Returns the private spacingConfiguration. Nothing in the class assigns it after
    // construction, so its value comes only from the constructor or copy, and it stays null unless
    // one was passed.
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }

    // The actions of a tap on the top and bottom images, handed to the interaction with the row's
    // tracking data and whether that tap changes the spm tracking.
    var topImageActionItemData: ActionItemData? = null
    // These four properties are declared in the body rather than the constructor, so they are left
    // out of equals, hashCode, toString and copy. A row made by copy() starts them at null, and
    // they must be set again on the copy.
    var bottomImageActionItemData: ActionItemData? = null
    var trackingData: BaseTrackingData? = null
    var changeSpmTracking: Boolean? = null
}
