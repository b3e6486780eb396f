package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks the view holders of expandable snippets; list decorations apply their offsets only to
 * these holders.
 */
interface ExpandableHolder
