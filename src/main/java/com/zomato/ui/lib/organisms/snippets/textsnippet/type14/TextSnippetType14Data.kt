/*
 * Describes a type-14 text snippet as Gson-parsed JSON: an optional heading, a list of
 * icon-and-text rows, background and border colors, a corner radius and decoration flags. The view
 * reads these values through the implemented interfaces: the corner radius only through
 * getInteger, and topRadius and bottomRadius can replace that radius for the top or bottom edge.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

data class TextSnippetType14Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("icon_subtitle_list")
    val iconSubtitleList: List<IconSubtitleData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    private var cornerRadius: Int? = null,

    val spacingConfiguration: Spacing? = null,

    @Expose
    @SerializedName("should_use_decoration")
    override var shouldUseDecoration: Boolean? = null,

    @Expose
    @SerializedName("should_use_border_decoration")
    override var shouldUseBorderDecoration: Boolean? = null

) : BaseTrackingData(), TitleProvider, SpacingWrapper, SnippetItem, BackgroundColorProvider,
    IntegerProvider, Measurable, BorderDecorationToggle {
    override fun getSpacingData(): Spacing? = spacingConfiguration

    // Radii for the top and bottom corners of the background.
    override var topRadius: Float? = null
    /**
     * Because they are declared in the class body, these radii are left out of the data class's
     * equals, hashCode and copy; the view converts them from dp and uses the corner radius for
     * whichever is null.
     */
    override var bottomRadius: Float? = null

    /**
     * The private cornerRadius can only be read here; the view treats it as dp and uses 0 when it
     * is null.
     */
    override fun getInteger(): Int? = cornerRadius
}
