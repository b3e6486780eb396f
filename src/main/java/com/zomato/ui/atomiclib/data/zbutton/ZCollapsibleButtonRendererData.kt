/*
 * Describes a see-more / see-less button that can be expanded or collapsed. It holds the text and
 * icon for each state, its colors, the click action, the current expanded flag, radii, spacing,
 * tracking and a set of display flags. The default texts read string resources through
 * AtomicLibUtils whenever an instance is built without them, so that helper must be ready before
 * then. The four spacing values come from SpacingHelper, which is passed this instance and reads
 * spacingConfiguration through getSpacingData. The generated data-class equality covers only the
 * constructor properties.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ShimmerConfigurable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

/**
 * clickAction is the only parameter without a default. isExpanded is a nullable var that defaults
 * to false, so changing the state changes this instance rather than making a copy.
 */
data class ZCollapsibleButtonRendererData(

    val expandedText: TextData2? = TextData2(AtomicLibUtils.getString(R.string.see_less), ColorData("theme", "500"),
                                            prefixIcon = IconData("e824")),
    val collapsedText: TextData2? = TextData2(AtomicLibUtils.getString(R.string.see_more), ColorData("theme", "500"),
                                             prefixIcon = IconData("e821")),
    override var bgColor: ColorData? = ColorData("white", "500"),
    val borderColor: ColorData? = ColorData("grey", "200"),
    val clickAction: ActionItemData,
    var isExpanded: Boolean? = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    var spacingConfiguration: Spacing? = null,
    override var trackingDataList: List<TrackingData>? = null,
    val shouldHideOnExpand: Boolean? = null,
    val shouldShowFullWidth: Boolean? = null,
    override var startShimmer: Boolean? = null,
    val shouldShowSeparator: Boolean? = null,
    val shouldHideText: Boolean? = null,
    val buttonGravity: Int? = null

) : BaseTrackingData(), SnippetItem, BackgroundColorProvider, Measurable, SpacingWrapper, ShimmerConfigurable {
    companion object

    /**
     * Fixed top and bottom padding taken from dimension resources. It is declared in the body, so
     * the generated equals, hashCode, toString and copy leave it out.
     */
    val layoutConfig: LayoutConfigData = LayoutConfigData(paddingTop = R.dimen.dimen_10, paddingBottom = R.dimen.dimen_10)

    /**
     * Each spacing getter is worked out again on every read by handing this instance to
     * SpacingHelper. Reassigning spacingConfiguration therefore shows up in the next read.
     */
    override val bottomSpacing: Int
        get() = SpacingWrapper.SpacingHelper.bottomSpacingOrDefault(this)

    override val leftSpacing: Int
        get() = SpacingWrapper.SpacingHelper.leftSpacingOrDefault(this)

    override val rightSpacing: Int
        get() = SpacingWrapper.SpacingHelper.rightSpacingOrDefault(this)

    override val topSpacing: Int
        get() = SpacingWrapper.SpacingHelper.topSpacingOrDefault(this)

    /**
     * Gives SpacingHelper its source of spacing, which may be null.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
