package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a list view holder that takes no spacing: spacing providers give it zero on every side.
 */
interface NoSpacingHolder
