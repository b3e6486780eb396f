package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IntRangeProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * The direction parameter is stored as a property, so it is readable by renderers after
 * construction.
 */
class TriangleData2(
    val direction: ZTriangle.Direction = ZTriangle.Direction.NORTH,
    val alignment: Alignment = Alignment.RIGHT,
    val color: ColorData,
    val layoutConfig: LayoutConfigData? = null,
    val interactionListener: IntRangeProvider? = null
) : SnippetItem
