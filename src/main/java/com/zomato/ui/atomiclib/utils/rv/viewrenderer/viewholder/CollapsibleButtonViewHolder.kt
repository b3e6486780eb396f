package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

/**
 * The holder of a collapsible button row, known to callers under this name too.
 */
typealias CollapsibleButtonViewHolder = ZCollapsibleButtonViewHolder
