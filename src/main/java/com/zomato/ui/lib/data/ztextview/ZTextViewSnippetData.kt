/*
 * Wraps a required primary ZTextViewItemData with an optional secondary one, icon, colours,
 * triangle, container and action, so list code can treat it as one snippet through several
 * interfaces. Background colour, radii, border, decoration flags, highlight and identification
 * data are mutable overrides, so callers can change them after construction. Spacing comes from
 * the mutable recyclerData field. The integer comes from a private constructor value. Each of
 * these two is exposed only through its interface getter.
 */
package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.utils.rv.data.TriangleData2

// flag, extraInteger and extraText are accepted but not stored.
class ZTextViewSnippetData(
    val textViewItemData: ZTextViewItemData,
    val displayIndex: Int? = 0,
    val secondaryTextViewItemData: ZTextViewItemData? = null,
    val iconData: IconData? = null,
    val textStyle: ColorResolver? = null,
    override var bgColor: ColorData? = null,
    var recyclerData: Spacing? = null,
    flag: Boolean = false,
    val sizeWeight: Int = Int.MIN_VALUE,
    extraInteger: Int? = null,
    override val id: String? = null,
    private val integer: Int? = null,
    extraText: String? = null,
    val containerViewData: ContainerViewData? = null,
    override var identificationData: IdentificationData? = null,
    val triangleData: TriangleData2? = null,
    val colorData: ColorData? = null,
    val extraFloat: Float? = null,
    val action: ActionItemData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var border: Border? = null,
    override var shouldUseDecoration: Boolean? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var shouldUseBorderDecoration: Boolean? = null
) : BaseSnippetData(),
    SnippetItem,
    BackgroundColorProvider,
    SpacingWrapper,
    Highlightable,
    Identifiable,
    IntegerProvider{
    /**
     * Returns whatever recyclerData holds at call time, so reassigning recyclerData changes what
     * later spacing reads see. Returns null when none was given.
     */
    override fun getSpacingData() = recyclerData

    /**
     * Exposes the private integer, which cannot change after construction. Returns null when no
     * integer was passed.
     */
    override fun getInteger(): Int? = integer
}
