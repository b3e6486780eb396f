package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

/**
 * The collapsible button row's holder, under the name its renderer and click handlers use.
 */
typealias CollapsibleButtonViewHolder = ZCollapsibleButtonViewHolder
