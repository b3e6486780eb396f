/*
 * Describes one group of snippet items together with its styling, spacing, scroll, layout and
 * tracking state. The group is itself a SnippetItem and holds a List<SnippetItem>, so one group
 * can sit inside another group's items. Most interface members just forward to constructor values:
 * adapter to adapterCallback, id to itemId, itemList to items, and the four spacing getters to
 * spacing through SpacingWrapper.SpacingHelper. Many plain vars are set after construction by the
 * code that binds the group, while writes to shouldRemoveOffset and position are dropped.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.SnippetBackgroundConfigData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.PositionSetter
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorator
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ScrollCallback

/**
 * shouldRemoveOffset, autoScroll and position are plain parameters copied into properties below;
 * for autoScroll only true gives true, so null and false both give false.
 */
class SnippetData2(
    var items: List<SnippetItem>?,
    override var bgColor: ColorData? = null,
    var tag: String? = null,
    val backgroundConfig: SnippetBackgroundConfigData? = null,
    val gradientColor: GradientColorData? = null,
    val snapHelper: SnapHelper? = null,
    var isEnabled: Boolean? = true,
    var snapState: SpacingDecoration? = null,
    shouldRemoveOffset: Boolean? = true,
    var spacing: Spacing? = null,
    val isSpaced: Boolean = false,
    var columnCount: Int = 1,
    @get:JvmName("scrollDataValue") val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    val titleText: String? = null,
    val itemId: String? = null,
    config: LoadMoreConfig? = null,
    val adapterCallback: ItemAdapter.AdapterCallback? = null,
    val isClickable: Boolean = false,
    var isAnimated: Boolean = false,
    val isSticky : Boolean = true,
    val borderGradientConfig: SnippetBorderGradientConfigData? = null,
    val isShadowed: Boolean = true,
    var isPressed: Boolean = false,
    val isLocked: Boolean = false,
    val isFloating: Boolean = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null,
    override val identificationData: IdentificationData? = null,
    autoScroll: Boolean? = null,
    var layoutConfig: LayoutConfigData? = null,
    @get:JvmName("heightValue") val height: Int = Int.MIN_VALUE,
    visible: Float? = null,
    override var border: Border? = null,
    override val subtitleData: TextData2? = null,
    override val titleData: TextData2? = null,
    override val imageData: ImageData2? = null,
    val isHidden: Boolean? = null,
    val isSelectable: Boolean? = null,
    val payload: Any? = null,
    position: Int = 0,
    override var shouldUseDecoration: Boolean? = null,
    override var shouldUseBorderDecoration: Boolean? = null
) : BaseTrackingData() , SnippetItem, BackgroundColorProvider, SpacingWrapper, ItemListProvider,
    IdentificationDataProvider, PositionSetter, Identifiable, ScrollDataProvider, Measurable,
    ItemDecorator,
    HeightProvider, ScrollCallback, TitleSubtitleData, ImageDataProvider, BackgroundItem, YProvider,
    BorderDecorationToggle {

    /**
     * Set once a page's curation has produced this group, so it is not curated again.
     */
    var isCurated: Boolean = false

    // Reads adapterCallback on each access; because that is a val, the result never changes for an
    // instance.
    override val adapter: ItemAdapter.AdapterCallback?
        get() = adapterCallback

    // Returns itemId, which stays null when none was passed.
    override val id: String?
        get() = itemId

    // Reads the mutable items on each access, so reassigning items shows up here at once.
    override val itemList: List<SnippetItem>?
        get() = items

    // Starts from the constructor's autoScroll; the rail renderer then sets it once the rail's
    // impression has been reported, so a rebind does not report it again.
    var autoScroll: Boolean = autoScroll == true

    // The declared type is nullable, but the result is never null because scrollData is a non-null
    // val with a default; the property's JVM getter is renamed scrollDataValue, which keeps it
    // from clashing with this method's signature.
    override fun getScrollData(): RecyclerViewScrollData? = scrollData

    // Returns height, which is Int.MIN_VALUE when no height was passed; the property's getter is
    // renamed heightValue on the JVM so it does not clash with this getHeight.
    override fun getHeight(): Int = height

    override fun getSpacingData(): Spacing? = spacing

    // Each side reads from spacing: with spacing null all four give Int.MIN_VALUE, and with a
    // Spacing whose topSpacing is 8 this gives 8, the same results as SpacingWrapper's default
    // getters.
    override val topSpacing: Int
        get() = SpacingWrapper.SpacingHelper.topSpacingOrDefault(this)

    override val bottomSpacing: Int
        get() = SpacingWrapper.SpacingHelper.bottomSpacingOrDefault(this)

    override val leftSpacing: Int
        get() = SpacingWrapper.SpacingHelper.leftSpacingOrDefault(this)

    override val rightSpacing: Int
        get() = SpacingWrapper.SpacingHelper.rightSpacingOrDefault(this)

    // Starts false on every new instance and, as a var, can be set afterwards.
    override var isTracked: Boolean = false

    // Updates are ignored; the value stays as constructed.
    override var shouldRemoveOffset: Boolean? = shouldRemoveOffset
        set(value) {}

    // Updates are ignored; the value stays as constructed.
    override var position: Int = position
        set(value) {}

    // Always true, since it is a val with a constant initializer.
    val isInitialized: Boolean = true

    // Display settings the horizontal list holder reads on bind; each keeps the list's plain
    // behaviour (linear, no squeeze, no header) until a caller sets it.
    var applyFirstItemSpacing: Boolean? = null
    var interactionData: String? = null
    var useMeasuredWidth: Boolean? = null
    var isSqueezed: Boolean = false
    var isStaggered: Boolean = false
    var isFlexbox: Boolean = false
    var clipToPadding: Boolean = false
    var applySpacingDecoration: Boolean? = null

    // Set by form fields whose list keeps its bottom padding (from layoutConfig).
    var shouldAddBottomPadding: Boolean? = null

    // Set by the holder once it has added the spacing decoration for this data.
    var spacingDecorationApplied: Boolean? = null
    // overScrollEnabled and selectWithPercentage start false, and showHeader starts null until a
    // caller sets it.
    var overScrollEnabled: Boolean = false
    var selectWithPercentage: Boolean = false
    var showHeader: Boolean? = null

    // Declares nothing, but gives SnippetData2.Companion as a target for extension members.
    companion object
}
