/*
 * Marker item with no fields; ShimmerStaggeredVerticalType1VR is keyed on this class.
 */
package com.zomato.ui.lib.data.shimmers.staggeredVertical

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ShimmerStaggeredVerticalType1 : SnippetItem
