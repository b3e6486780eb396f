package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Any item of a snippet list, known to callers under this name too.
 */
typealias UniversalRvData = SnippetItem
