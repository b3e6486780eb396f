package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a list view holder that takes the spacing decorations of its list.
 */
interface DecorableHolder
