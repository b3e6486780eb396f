package com.zomato.ui.atomiclib.data.interfaces

/**
 * Receives the interactions of the snippets on a page; click handlers pass it along with each
 * action they handle.
 */
interface SnippetInteractionListener : SnippetActionDefaults
