package com.zomato.android.zcommons.search

/**
 * Listener that the search result renderers and view holders accept; they take it for their
 * callers' sake and call nothing on it.
 */
interface SearchInteraction
