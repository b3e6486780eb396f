package com.zomato.ui.atomiclib.utils.rv.data

/**
 * The data of a horizontal rail is the snippet list data itself: HorizontalListVR binds it straight
 * into HorizontalListViewHolder.bind(SnippetData2).
 */
typealias HorizontalListData = SnippetData2
