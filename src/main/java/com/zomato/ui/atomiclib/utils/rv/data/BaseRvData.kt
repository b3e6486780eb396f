package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Data of a snippet that holds a nested list of items.
 */
interface BaseRvData : ItemListProvider
