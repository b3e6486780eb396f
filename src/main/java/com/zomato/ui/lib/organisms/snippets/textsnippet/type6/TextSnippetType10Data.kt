/*
 * Holds one text snippet as read from JSON through Gson: title, two subtitles, left and right
 * icons, a click action, background colour and top and bottom corner radii. The flags for
 * left-icon spacing, spacing and tracking carry no Gson annotations and are set through the
 * constructor. The class answers spacing and tracking queries from its interfaces by returning
 * those constructor values.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

/**
 * Open for subclassing, but bgColor, the two radii and both tracking switches are final, so a
 * subclass cannot change how they are stored or answered.
 */
open class TextSnippetType10Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    final override var bgColor: ColorData? = null,

    @SerializedName("top_radius")
    @Expose
    final override var topRadius: Float? = null,

    @SerializedName("bottom_radius")
    @Expose
    final override var bottomRadius: Float? = null,

    val applyLeftIconSpacing: Boolean = false,

    var spacingConfiguration: Spacing? = null,

    val disableSnippetImpressionTracking: Boolean = false,

    val disableSnippetClickTracking: Boolean = false
) : BaseTrackingData(), SnippetItem, BackgroundColorProvider, AnimatableItem, SpacingWrapper, Measurable {
    /**
     * Reads the var on each call, so a Spacing assigned after construction is what callers see;
     * null when none was given.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration

    /**
     * A subclass cannot override this, so click tracking is switched off only by passing
     * disableSnippetClickTracking = true.
     */
    final override fun disableClickTracking(): Boolean {
        return disableSnippetClickTracking
    }

    /**
     * Same rule as for clicks: only the disableSnippetImpressionTracking flag decides, and it
     * defaults to false.
     */
    final override fun disableImpressionTracking(): Boolean {
        return disableSnippetImpressionTracking
    }
}
