package com.zomato.ui.atomiclib.utils.rv.mvvm

/**
 * A row of a list adapter; its type picks the row's view.
 */
interface ListItem : TypedItem
