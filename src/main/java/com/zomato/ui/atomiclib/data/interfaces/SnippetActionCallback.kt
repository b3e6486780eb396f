package com.zomato.ui.atomiclib.data.interfaces

/**
 * The page's snippet interaction listener, as handed along with a click action event.
 */
typealias SnippetActionCallback = SnippetInteractionListener
