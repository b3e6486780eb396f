package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a list view holder that takes the spacing of its list's spacing decoration.
 */
interface SpacingViewHolder
