package com.zomato.ui.atomiclib.utils.rv.mvvm

/**
 * The data of one RecyclerView row; its type picks the row's view.
 */
interface RecyclerViewData : TypedItem
