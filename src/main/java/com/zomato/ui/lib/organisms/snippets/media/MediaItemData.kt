package com.zomato.ui.lib.organisms.snippets.media

/**
 * One media item of a carousel (its id and type are what an API call reports).
 */
typealias MediaItemData = MediaSnippetType1Data
