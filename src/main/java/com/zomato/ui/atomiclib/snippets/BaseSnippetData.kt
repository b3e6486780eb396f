/*
 * Base data model for snippet items. Gson fills the fields marked @Expose/@SerializedName from the
 * response. The fields without annotations (visible cards, grid row and position flags, shimmer,
 * item spacing, rank, height) have no JSON key, so a Gson instance that skips un-exposed fields
 * leaves them at their defaults. Each overridden interface property is a constructor parameter.
 * Code that handles a snippet through any one of these interfaces therefore reads and writes the
 * same mutable state. Layout or decoration code that sets a flag changes what every other holder
 * of the instance sees.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BasicApiResponseData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.HasSnippetHeight
import com.zomato.ui.atomiclib.data.interfaces.PositionSetter
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.interfaces.GridItemProvider
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ShimmerConfigurable
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorator
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.ScrollCallback
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemInteractable
import java.io.Serializable

/**
 * Abstract, so only subclasses are instantiated, and the open properties let them redeclare these
 * fields. snippetHeight defaults to Int.MIN_VALUE rather than 0, so a stored 0 is a real height
 * and not the default. The interface list must stay in step with the overrides above: dropping an
 * interface leaves an `override` with nothing to override and will not compile.
 */
abstract class BaseSnippetData(
    @Expose
    @SerializedName("secondary_click_action")
    open var secondaryClickAction: ActionItemData? = null,

    @SerializedName("accessibility_info")
    @Expose
    override var contentDescription: AccessibilityVoiceOverData? = null,

    @Expose
    @SerializedName("apis")
    open var apis: List<BasicApiResponseData>? = null,

    @Expose
    @SerializedName("blocker_id")
    open var blockerId: String? = null,

    @Expose
    @SerializedName("identity")
    override var identificationData: IdentificationData? = null,

    override var visibleCards: Float? = null,
    override var isFirstRowItem: Boolean = false,
    override var isLastRowItem: Boolean = false,
    override var isGridItem: Boolean = false,
    override var sectionCount: Int = 0,
    override var totalGridItems: Int = 0,
    override var gridItemPosition: Int = 0,
    override var startShimmer: Boolean? = null,

    @SerializedName("top_radius")
    @Expose
    override var topRadius: Float? = null,

    @SerializedName("bottom_radius")
    @Expose
    override var bottomRadius: Float? = null,

    @SerializedName("highlight")
    @Expose
    override var highlightData: SnippetHighlightData? = null,

    @SerializedName("border_data")
    @Expose
    override var border: Border? = null,

    @SerializedName("should_remove_offset")
    @Expose
    override var shouldRemoveOffset: Boolean? = null,

    @SerializedName("should_add_offset")
    @Expose
    override var shouldAddOffset: Boolean? = null,

    @SerializedName("should_use_decoration")
    @Expose
    override var shouldUseDecoration: Boolean? = null,
    override var itemSpacing: ItemSpacing? = null,

    @SerializedName("should_use_border_decoration")
    @Expose
    override var shouldUseBorderDecoration: Boolean? = null,

    open var rankValue: Int? = null,

    override var snippetHeight: Int = Int.MIN_VALUE,
) : BaseTrackingData(),
    Serializable,
    HasContentDescription,
    HasSnippetHeight,
    VisibleCardsHolder,
    PositionSetter,
    GridItemProvider,
    IdentificationDataProvider,
    ShimmerConfigurable,
    Measurable,
    ItemDecorator,
    BackgroundItem,
    ScrollCallback,
    BorderDecorationToggle,
    TrackableItem,
    ItemInteractable {
    // Declared in the body, not the constructor, so subclass constructors cannot pass it in. Like
    // snippetHeight, it starts at Int.MIN_VALUE, which tells an unassigned position apart from
    // index 0 until code sets it.
    override var position: Int = Int.MIN_VALUE
}
