package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Tag interface for snippet views that a list binds item by item.
 */
interface ItemBindable
