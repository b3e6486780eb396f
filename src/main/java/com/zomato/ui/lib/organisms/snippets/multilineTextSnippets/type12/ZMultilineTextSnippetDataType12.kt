/*
 * Holds the snippet's data in the type that MultiLineTextSnippetType12VR binds: a title, a list of
 * rows, a background colour and a bottom container. It also carries two mutable settings,
 * borderData and spacing, that are set after construction and returned unchanged by the
 * BorderMarginProvider and SpacingWrapper overrides.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.zdatainterfaces.HasTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration

data class ZMultilineTextSnippetDataType12(
    val zTitleData: TextData3? = null,
    val items: List<ZMultilineType12ItemsData>? = null,
    override var bgColor: ColorData? = null,
    val bottomContainerData: ZMultilineType12BottomContainerData? = null
) : BaseSnippetData(), HasTextData, BackgroundColorProvider, SnippetItem, BorderItemDecoration.BorderMarginProvider, SpacingWrapper {

    companion object {}

    /**
     * borderData is null until it is assigned, and getMarginLookup then returns null too.
     */
    var borderData: BorderItemDecoration.BorderMarginLookup? = null
    override fun getMarginLookup(): BorderItemDecoration.BorderMarginLookup? = borderData

    /**
     * Like borderData, spacing is declared in the body rather than the constructor, so the data
     * class's equals, hashCode and copy ignore it, and a copy starts with spacing null.
     */
    var spacing: Spacing? = null
    override fun getSpacingData(): Spacing? = spacing

    /**
     * The title read through HasTextData.
     */
    override val textData: TextData3? get() = zTitleData
}
