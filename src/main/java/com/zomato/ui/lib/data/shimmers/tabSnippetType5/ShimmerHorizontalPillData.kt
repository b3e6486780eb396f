/*
 * Marker item with no fields; ShimmerHorizontalPillVR is keyed on this class.
 */
package com.zomato.ui.lib.data.shimmers.tabSnippetType5

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ShimmerHorizontalPillData : SnippetItem
