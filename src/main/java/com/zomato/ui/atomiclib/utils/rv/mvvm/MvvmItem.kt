package com.zomato.ui.atomiclib.utils.rv.mvvm

/**
 * An item of an MVVM list adapter; its type picks the row's view.
 */
interface MvvmItem : TypedItem
